/*
 * Disposal result that clears the keep-screen-on window flag when the effect leaves composition.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import androidx.compose.runtime.DisposableEffectResult


internal class WindowKeepAwakeDisposable(
    private val activity: DeviceDebugInfoActivity,
) : DisposableEffectResult {
    override fun dispose() {
        // 128 is FLAG_KEEP_SCREEN_ON.
        activity.getWindow().clearFlags(128)
    }
}

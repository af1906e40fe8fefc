package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.DisposableResult

/**
 * Clears the keep-screen-on flag on dispose, so the display can sleep again.
 */
internal class WindowKeepAwakeDisposable(
    private val activity: DeviceDebugInfoActivity,
) : DisposableResult {
    override fun dispose() {
        // 128 is FLAG_KEEP_SCREEN_ON.
        activity.getWindow().clearFlags(128)
    }
}

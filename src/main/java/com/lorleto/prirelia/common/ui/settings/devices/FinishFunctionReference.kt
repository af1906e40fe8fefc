/*
 * Zero-argument callback that finishes the given activity when invoked.
 */
package com.lorleto.prirelia.common.ui.settings.devices

internal class FinishFunctionReference(
    val activity: DeviceDebugInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

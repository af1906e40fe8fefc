package com.lorleto.prirelia.common.ui.settings

/**
 * Callback that closes the create screen.
 */
class FinishReference(private val receiver: SettingsCustomMcpCreateActivity) : Function0<Unit> {
    /**
     * Sets no result of its own before closing.
     */
    override fun invoke() = receiver.finish()
}

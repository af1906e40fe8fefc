package com.lorleto.prirelia.common.ui.ask

import unnamed.DisposableResult
import unnamed.TtsSpeaker

internal class DisposeAction(
    private val speaker: TtsSpeaker
) : DisposableResult {
    override fun dispose() {
        // Releases the speaker when the owner disposes this result.
        speaker.release()
    }
}

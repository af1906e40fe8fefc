/*
 * Releases the text-to-speech speaker when the enclosing Compose disposable effect leaves
 * composition.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.TtsSpeaker
import androidx.compose.runtime.DisposableEffectResult

internal class DisposeAction(
    private val speaker: TtsSpeaker
) : DisposableEffectResult {
    override fun dispose() {
        speaker.release()
    }
}

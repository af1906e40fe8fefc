/*
 * Releases the ExoPlayer held in the shared state when the Compose effect is disposed. If the
 * state is null, it does nothing.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class TodoVideoPlayerDisposer(
    private val player: MutableState<ExoPlayer?>,
) : DisposableEffectResult {
    override fun dispose() {
        player.value?.release()
    }
}

/*
 * Suspending action that runs `applyAudioTransform` on the stored controller, with a
 * `ContextCallback` built from the held context.
 */
package unnamed

import android.content.Context

class TransformAudioEffect(
    private val context: Context,
    private val audioTransformer: AudioTransformController
) {
    suspend operator fun invoke() {
        applyAudioTransform(audioTransformer, ContextCallback(context, 1))
    }
}

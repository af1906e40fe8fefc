/*
 * Suspending task that releases whichever RotatingTileDecoder the shared reference holds, and does
 * nothing when it holds null.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class RememberSamplingDecoderCoroutine(
    val decodeSizeTrigger: Ref.ObjectRef<RotatingTileDecoder?>
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The element is read once, so the null check and the release act on the same value.
        val rotatingTileDecoder: RotatingTileDecoder? = decodeSizeTrigger.element
        if (rotatingTileDecoder != null) {
            rotatingTileDecoder.release()
        }
    }
}

package unnamed

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

/**
 * Loads a drawable using android.graphics.ImageDecoder with the provided request.
 */
class ImageDrawableLoader(
    val request: ImageDecoderSourceHolder,
    val decodedFlag: Ref.BooleanRef,
) : () -> Drawable {
    override fun invoke(): Drawable {
        // Wrap the source when its header matches one of the known signatures
        var allSource = request.source
        // The signature check runs only when the request asks for it; a match is rewrapped through
        // GraphicControlStripSource on the same file system.
        if (request.stripGraphicControl) {
            val firstBytes = allSource.source()
            if (firstBytes.p0(0, s7e.b) || firstBytes.p0(0, s7e.a_4)) {
                allSource = myi.b(mkq(GraphicControlStripSource(allSource.source())), allSource.fileSystem)
            }
        }

        // The source is closed after decoding. If no platform source can be created, the whole
        // content is read into memory instead.
        return allSource.use { source ->
            val decoderSource = ImageDecoderSources.createImageSource(
                source,
                request.options,
                true,
            ) ?: ImageDecoder.createSource(readAll(source.source()))
            ImageDecoder.decodeDrawable(decoderSource, ImageDecoderSourceHolder.HeaderListener(request, decodedFlag))
        }
    }

    // Buffers the whole source and copies it into a direct buffer ready for reading
    private fun readAll(source: dw3): ByteBuffer {
        source.use { buffered ->
            buffered.N(Long.MAX_VALUE)
            val buffer = ByteBuffer.allocateDirect(buffered.j().b.toInt())
            while (!buffered.j().g()) {
                buffered.j().read(buffer)
            }
            // flip sets the limit to the bytes written and the position to zero, so the decoder
            // reads from the start.
            buffer.flip()
            return buffer
        }
    }
}

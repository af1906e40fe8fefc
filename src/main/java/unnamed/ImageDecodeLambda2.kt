/*
 * Decodes a drawable through ImageDecoder from the decoder's source when invoked. Before decoding,
 * the source may be swapped for a rebuilt one. decoderRef and the flag are shared with the decode
 * listener, and the finally block closes whatever decoder was stored in decoderRef, along with the
 * source.
 */
package unnamed

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

class ImageDecodeLambda2(val decoder: csi, val flagRef: Ref.BooleanRef): () -> Any? {
    override operator fun invoke(): Any? {
        val decoderRef = Ref.ObjectRef<ImageDecoder>()
        val tmpsource = decoder.a
        var source = tmpsource
        val bufferedSource = source.source()
        // When either check passes, source is replaced by one built from the raw data and the
        // context, and that replacement is the one closed in the finally block.
        if (bufferedSource.p0(0L, mkh.b) || bufferedSource.p0(0L, mkh.a_4)) {
            val rawData = h9h(source.source())
            val wrappedData = mkq(rawData)
            val context = decoder.b.a
            val contextSource = nyi(context)
            source = z5v(wrappedData, contextSource, null)
        }
        try {
            val imageSource =
                csi.b(decoder, source)
            // decoderRef stays empty unless esi stores a decoder in it, so the close below is
            // skipped when nothing was stored.
            return ImageDecoder.decodeDrawable(imageSource, esi(decoderRef, decoder, flagRef))
        } finally {
            // Close the decoder.
            decoderRef.element?.close()
            // Close the image source.
            source.close()
        }
    }
}

/*
 * Coil decoder that caps concurrent decodes with a shared semaphore and runs the decoding in
 * DecodeBlock as interruptible blocking work. The Factory builds one decoder per fetched source
 * and hands each the same semaphore and config.
 */
package unnamed

import unnamed.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ImageSource
import unnamed.SourceFetchResult
import coil3.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okio.Buffer
import okio.ForwardingSource
import unnamed.Source

internal class BitmapFactoryDecoder(
    val source: ImageSource,
    val options: Options,
    val sourceLoader: Semaphore,
    val decoderConfig: DecoderConfig,
) : Decoder {

    /**
     * Stores the exception from a failed read before rethrowing it, so the failure can still be
     * read from the field afterwards.
     */
    class ExceptionCapturingSource(delegate: Source) : ForwardingSource(delegate) {
        var exception: Exception? = null

        override fun read(sink: Buffer, byteCount: Long) =
            try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                exception = e
                throw e
            }
    }

    // Decoding holds a permit for its whole duration and runs as interruptible blocking work.
    override suspend fun decode(): DecodeResult = sourceLoader.withPermit {
        runInterruptible(block = DecodeBlock(this))
    }

    class Factory(
        val sourceLoader: Semaphore,
        val decoderConfig: DecoderConfig,
    ) : Decoder.Factory {

        /**
         * Every decoder from one factory takes permits from the same semaphore, so they share one
         * concurrency limit.
         */
        override fun create(
            result: SourceFetchResult,
            options: Options,
        ) = BitmapFactoryDecoder(result.source, options, sourceLoader, decoderConfig)
    }
}

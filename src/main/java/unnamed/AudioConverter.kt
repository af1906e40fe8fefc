package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import com.prirelia.ring.internal.FfiRecordingOptions
import com.prirelia.ring.internal.audio.MediaCodecPcmSink
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Makes M4A (AAC) files from raw audio (written from its callers, RingAudioImporter's download
 * import): 16-bit little-endian PCM through the ring's own AAC sink, other audio files decoded by
 * the platform's codecs first.
 */
object AudioConverter {
    /** Encodes the PCM file at [pcmPath] (16-bit, little-endian) into an M4A file at [outputPath]. */
    suspend fun encodeToM4aFile(pcmPath: String, sampleRate: Int, channels: Int, bitRate: Int, outputPath: String) {
        val shorts = ByteBuffer.wrap(File(pcmPath).readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val samples = ShortArray(shorts.remaining()).also { shorts.get(it) }.toList()
        val rate = sampleRate.toDouble()
        val sink = MediaCodecPcmSink(FfiRecordingOptions(outputPath, rate, rate, channels.toUInt(), bitRate.toUInt()))
        sink.openPart(outputPath)
        sink.write(samples)
        sink.finish()
    }

    /** Encodes the phone recorder's PCM (44100 Hz, mono) into an M4A at [outputPath], at its 128 kbit/s. */
    suspend fun convertPcmToM4a(pcmPath: String, outputPath: String) =
        encodeToM4aFile(pcmPath, 44100, 1, 128_000, outputPath)

    /** Encodes a backed-up PCM recording ([bitDepth]-bit, which the AAC sink takes as 16) at the default bit rate. */
    suspend fun convertPcmToM4aDefaults(sampleRate: Int, channels: Int, bitDepth: Int, entryPoint: EntryPoint, pcmPath: String, outputPath: String) =
        encodeToM4aFile(pcmPath, sampleRate, channels, channels * 16_000, outputPath)

    /** Decodes the audio file at [inputPath] (e.g. Opus) and encodes it into an M4A file at [outputPath]. */
    suspend fun convertFileWithDefaults(inputPath: String, outputPath: String, entryPoint: EntryPoint) {
        val extractor = MediaExtractor()
        val format: MediaFormat
        val decoder: MediaCodec
        try {
            extractor.setDataSource(inputPath)
            format = extractor.getTrackFormat(0)
            extractor.selectTrack(0)
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        } catch (e: Throwable) {
            extractor.release()
            throw e
        }
        try {
            decoder.configure(format, null, null, 0)
            decoder.start()
        } catch (e: Throwable) {
            decoder.release()
            extractor.release()
            throw e
        }
        val pcm = ByteArrayOutputStream()
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        try {
            while (true) {
                if (!inputDone) {
                    val index = decoder.dequeueInputBuffer(10_000)
                    if (index >= 0) {
                        val size = extractor.readSampleData(decoder.getInputBuffer(index)!!, 0)
                        inputDone = size < 0
                        decoder.queueInputBuffer(index, 0, maxOf(size, 0), extractor.sampleTime.coerceAtLeast(0),
                            if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                        extractor.advance()
                    }
                }
                val out = decoder.dequeueOutputBuffer(info, 10_000)
                if (out < 0) continue
                val bytes = ByteArray(info.size)
                decoder.getOutputBuffer(out)!!.get(bytes)
                pcm.write(bytes)
                decoder.releaseOutputBuffer(out, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
            }
        } finally {
            decoder.release()
            extractor.release()
        }
        val pcmFile = File("$outputPath.pcm")
        try {
            pcmFile.writeBytes(pcm.toByteArray())
            val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            encodeToM4aFile(pcmFile.path, format.getInteger(MediaFormat.KEY_SAMPLE_RATE), channels, channels * 16_000, outputPath)
        } finally {
            pcmFile.delete()
        }
    }
}

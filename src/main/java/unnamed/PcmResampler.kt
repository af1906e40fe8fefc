/*
 * Converts incoming PCM frames into 3200-byte chunks of 16 kHz 16-bit samples, each tagged with a
 * starting sample on a 44.1 kHz scale. resample resets its state when the format changes or a gap
 * appears. It then runs converter.convert, interpolates with resampleTo16bit and slices the result
 * with splitIntoChunks. The interpolation state sits in the AudioDuration object and leftover
 * bytes sit in inputBuffer, so frames of one stream must pass in order through a single instance.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.floor

class PcmResampler {
    /**
     * Resampled bytes that do not yet fill a 3200-byte chunk; cleared on every reset.
     */
    val inputBuffer = PendingPcm<ByteArray>().apply { value = ByteArray(0) }
    val converter = PcmBuffer()
    var resampler: AudioDuration? = null
    /**
     * Next chunk's start on the 44.1 kHz scale; advances by 4410 per chunk.
     */
    var nextStartSample: Long? = null
    var expectedEndSample: Long? = null
    var lastFormat: AudioSink? = null

    fun resample(frame: PcmFrame): List<ResampledPcmFrame> {
        val inputFormat = AudioSink(frame.sampleRate, frame.channels).takeIf {
                it.sampleRate > 0 && it.channels > 0
            }
            ?: return emptyList()
        val sampleStart = frame.startingSample
        // A new format, or a frame starting after the expected end, discards buffered data and
        // restarts timing. A frame that starts at or before the expected end does not reset
        // anything.
        if (inputFormat != lastFormat || (
                expectedEndSample?.let { sampleStart > it } == true)
        ) {
            lastFormat = inputFormat
            converter.remainder = ByteArray(0)
            inputBuffer.value = ByteArray(0)
            // A fresh AudioDuration drops the carried sample and position. The start is then
            // rescaled, e.g. sample 32000 at 32 kHz becomes 44100.
            resampler = AudioDuration(inputFormat.sampleRate)
            // Starting samples are counted at 44.1 kHz
            nextStartSample = 44100L * sampleStart /
                inputFormat.sampleRate
        }

        val converted = converter.convert(frame, inputFormat)
        // This is non-null because the first call always takes the reset branch, as lastFormat
        // starts null.
        val currentResampler = checkNotNull(resampler)
        val outputBytes = resampleTo16bit(converted, currentResampler)
        val chunks = splitIntoChunks(outputBytes)
        val frames = chunks.map { chunk ->
            val startingSample = checkNotNull(nextStartSample)
            // Each 3200-byte chunk holds 1600 samples, which is 0.1 s at 16 kHz, matching 4410
            // samples at 44.1 kHz.
            nextStartSample = startingSample + 4410L
            ResampledPcmFrame(chunk, startingSample)
        }
        // Counts input samples per channel at 2 bytes each, e.g. 8820 bytes of stereo data advance
        // the end by 2205.
        expectedEndSample = sampleStart + frame.data.size / (
            inputFormat.channels * Short.SIZE_BYTES
            )
        return frames
    }

    // Linearly interpolates 16-bit little-endian samples down to 16 kHz,
    // carrying the last sample and the fractional position into the next call.
    private fun resampleTo16bit(
        source: ByteArray,
        resampler: AudioDuration
    ): ByteArray {
        val sampleCount = source.size / 2
        if (sampleCount == 0) {
            return ByteArray(0)
        }

        val marker = resampler.marker
        // The previous call's last sample is prepended, so interpolation can span the boundary
        // between calls.
        val sourceSamples = IntArray(sampleCount + if (marker != null) 1 else 0)
        var sourceIndex = 0
        if (marker != null) {
            sourceSamples[sourceIndex++] = marker
        }
        var byteIndex = 0
        while (byteIndex + 1 < source.size) {
            val value = ((source[byteIndex + 1].toInt() shl 8) or
                (source[byteIndex].toInt() and 0xFF)).toShort()
            sourceSamples[sourceIndex++] = value.toInt()
            byteIndex += 2
        }

        val maxOutputFrames = ceil(
            sampleCount * 16000.0 /
                resampler.inputRate
        ).toInt() + 2
        val output = ByteArray(maxOutputFrames * 2)
        var outputIndex = 0
        var position = resampler.position
        while (position + 1.0 < sourceSamples.size) {
            val lowerIndex = floor(position).toInt()
            val lower = sourceSamples[lowerIndex]
            val upper = sourceSamples[lowerIndex + 1]
            // Straight-line blend, e.g. position 2.25 between samples 100 and 200 gives 125,
            // clamped to the 16-bit range.
            val interpolated =
                ((upper - lower) * (position - lowerIndex) + lower).toInt()
                    .coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
            output[outputIndex++] =
                (interpolated and 0xFF).toByte()
            output[outputIndex++] =
                ((interpolated ushr 8) and 0xFF).toByte()
            position += resampler.step
        }
        // The last sample becomes index 0 of the next call, so position is rebased, e.g. stopping
        // at 10.5 with 11 samples leaves 0.5.
        resampler.marker = sourceSamples.last()
        resampler.position = position - (sourceSamples.size - 1)
        return output.copyOf(outputIndex)
    }

    // Appends to the pending bytes and cuts off whole 3200-byte chunks,
    // keeping the rest for the next call.
    private fun splitIntoChunks(resampled: ByteArray): List<ByteArray> {
        if (resampled.isEmpty()) {
            return emptyList()
        }
        val pending = inputBuffer.value
        val total = pending.size + resampled.size
        val combined = ByteArray(total)
        pending.copyInto(combined)
        resampled.copyInto(combined, inputBuffer.value.size)
        // For example, 1000 pending bytes plus 6000 new bytes make 7000, which gives 2 chunks and
        // keeps 600.
        val chunkCount = total / 3200
        if (chunkCount == 0) {
            inputBuffer.value = combined
            return emptyList()
        }
        val chunks = ArrayList<ByteArray>(chunkCount)
        for (index in 0 until chunkCount) {
            chunks.add(combined.copyOfRange(index * 3200, (index + 1) * 3200))
        }
        inputBuffer.value = combined.copyOfRange(chunkCount * 3200, total)
        return chunks
    }

    data class ResampledPcmFrame(
        val data: ByteArray,
        val startingSample: Long
    )
}

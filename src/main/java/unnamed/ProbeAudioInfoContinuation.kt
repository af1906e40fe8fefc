/*
 * Probes a media file for its audio sample rate and bit rate, and returns them as a pair, with 0
 * for any value it could not read. Trace events mark the probe start, its return and, on failure,
 * the exception's class name. Trace errors other than cancellation are ignored, while cancellation
 * is always rethrown.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.CancellationException

fun probeAudioInfo(filePath: String, parentTrace: TracedSession?): Pair<Int, Int> {
    val emptyProps: Map<String, Any> = emptyMap()
    var sampleRate = 0
    var bitRate = 0

    try {
        if (Analytics.isReady() && parentTrace != null) {
            parentTrace.trace("probe", emptyProps)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
    }

    val failure = try {
        val mediaInfo = MediaProber.probe(filePath).mediaInfo

        try {
            if (Analytics.isReady() && parentTrace != null) {
                parentTrace.trace("probe_returned", emptyProps)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }

        if (mediaInfo != null) {
            // With several audio streams, later streams overwrite earlier values, and non-numeric
            // properties leave the previous value in place.
            for (stream in mediaInfo.streams) {
                if (stream.property("codec_type") == "audio") {
                    stream.property("sample_rate")?.toIntOrNull()?.let { sampleRate = it }
                    stream.property("bit_rate")?.toIntOrNull()?.let { bitRate = it }
                }
            }
        }

        if (bitRate == 0) {
            // A missing probe result ends up in the failure report below.
            bitRate = mediaInfo!!.property("bit_rate")?.toIntOrNull() ?: 0
        }
        // This return skips the failure trace; the final return runs only after an exception,
        // possibly with values already read.
        return Pair(sampleRate, bitRate)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e
    }

    try {
        if (Analytics.isReady() && parentTrace != null) {
            parentTrace.trace("probe_unavailable", Collections.singletonMap("error_type", failure.javaClass.simpleName))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
    }

    return Pair(sampleRate, bitRate)
}

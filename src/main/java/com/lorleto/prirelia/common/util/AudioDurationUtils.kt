package com.lorleto.prirelia.common.util

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Durations of recordings, in milliseconds (the first commit lacks it; written from
 * AudioRecordService's calls); a file that can't be read gives 0.
 */
object AudioDurationUtils {
    /** The phone recorder's PCM (44100 Hz, mono, 16 bit) by its size. */
    fun getPcmDuration(path: String): Long = File(path).length() * 1000 / (44100 * 2)

    /** An audio file's duration as its metadata gives it. */
    fun getAudioDuration(path: String): Long = try {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } finally {
            retriever.release()
        }
    } catch (e: Exception) {
        0L
    }

    /** An audio file's duration as its first track gives it. */
    fun extractAudioDuration(path: String): Long = try {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            if (extractor.trackCount == 0) 0L
            else extractor.getTrackFormat(0).getLong(MediaFormat.KEY_DURATION) / 1000
        } finally {
            extractor.release()
        }
    } catch (e: Exception) {
        0L
    }
}

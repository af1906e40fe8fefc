/*
 * Helpers for the audio pipeline: mapping status kinds to string resource ids, choosing which
 * artifacts a format produces, turning millisecond marks into text markers, formatting transfer
 * speeds and filling note records.
 */
package unnamed

import java.util.Locale

// 返回各状态对应的字符串资源 id
internal fun getLabelResId(audioLabel: AudioLabelKind): Int {
    // The when has no else branch, so every AudioLabelKind needs its own case here.
    return when (audioLabel) {
        AudioLabelKind.Idle -> 2132018222
        AudioLabelKind.Recording -> 2132018237
        AudioLabelKind.Interrupted -> 2132018226
        AudioLabelKind.Encoding -> 2132018228
        AudioLabelKind.Online -> 2132018223
        AudioLabelKind.Upload -> 2132018229
        AudioLabelKind.Processing -> 2132018225

        AudioLabelKind.DoneSuccess -> 2132018227
        AudioLabelKind.DoneFail -> 2132018224
    }
}

// 按音频格式返回需要生成的产物类型
internal fun getDecodeFormats(format: AudioFormat): Set<ArtifactKind> {
    val decodedAndPcm = setOf(ArtifactKind.DecodedPcm, ArtifactKind.EncoderPcm)
    // Every format produces both PCM artifacts plus one final output: M4A, MKA and Amr add
    // FinalM4a, and Opus adds Opus.
    return when (format) {
        AudioFormat.MKA, AudioFormat.M4A -> decodedAndPcm + ArtifactKind.FinalM4a
        AudioFormat.Opus -> decodedAndPcm + ArtifactKind.Opus
        AudioFormat.Amr -> decodedAndPcm + ArtifactKind.FinalM4a
    }
}

fun List<Number?>.toTextItems(durationSec: Double?): List<AudioMarker> {
    val seen = mutableSetOf<Int>()
    return filterNotNull()
        .mapNotNull {
            val markerMs = it.toInt()
            // toInt truncates fractions, and seen.add returns false on a repeat. For example,
            // [1500, null, 1500, -3] yields a single mark at 1500.
            if (markerMs < 0 || !seen.add(markerMs)) return@mapNotNull null

            val markerSec = markerMs / 1000.0
            // A null or non-positive duration turns off the upper bound, and a mark exactly at the
            // duration is kept. With durationSec 5.0, a mark of 9000 ms (9.0 s) is dropped.
            if (durationSec == null || durationSec <= 0 || markerSec <= durationSec) {
                AudioMarker(
                    contentType = ContentKind.Text.type,
                    timestamp = markerSec,
                    content = "",
                )
            } else {
                null
            }
        }
}

fun formatSpeed(speedBps: Long?): String {
    // A null speed returns "0 KB/s". Otherwise 1572864 gives "1.5 MB/s", 1536 gives "1 KB/s" by
    // integer division, and 500 gives "500 B/s".
    var seed = speedBps ?: return "0 KB/s"
    if (seed >= 1 shl 20) {
        return String.format(Locale.US, "%.1f MB/s", seed / 1024.0 / 1024.0)
    } else if (seed >= 1 shl 10) {
        val kb = seed / 1024
        var kbPerSec = kb
        if (kb < 1L) {
            kbPerSec = 1
        }
        return "$kbPerSec KB/s"
    }
    return "$seed B/s"
}

/**
 * The version argument is stored in size, while record.version is increased by one on every call.
 * Existing markers stay unless newContent is non-null.
 */
fun fillRecord(record: NoteRecord2, content: String, newName: String, version: Long, hash: String?, duration: Double, isNew: Boolean, newContent: String?) {
    record.name = content
    record.path = newName
    record.size = version
    record.hash = hash
    record.duration = duration
    record.isLong = isNew
    if (newContent != null) {
        record.markers = newContent
    }
    record.version = record.version + 1
}

/**
 * A blank noteId counts as no id. The badge shows in draft mode or when there is no id. The idea
 * button needs the badge, an id and segments, so with an id it appears only in draft mode.
 */
fun buildState(entry: CardFileLedgerEntry?, draftMode: Boolean, hasSegments: Boolean): AudioRecordState {
    val reservedId = entry?.noteId?.takeIf { it.isNotBlank() }
    val showAsyncBadge = draftMode || reservedId == null
    return AudioRecordState(
        recordId = reservedId,
        showAsyncBadge = showAsyncBadge,
        showIdeaButton = showAsyncBadge && reservedId != null && hasSegments,
    )
}

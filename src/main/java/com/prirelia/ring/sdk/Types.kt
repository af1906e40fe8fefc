/*
 * Extension functions that copy each core record, field by field, into its public SDK type of the
 * same shape. FfiBatteryStatus also converts its nested charging state. FfiDownloadedRingAudio
 * maps to one record that holds both the download fields and the decoded audio fields.
 */
package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiBatteryChargingState
import com.prirelia.ring.internal.FfiBatteryStatus
import com.prirelia.ring.internal.FfiDecodedRingAudio
import com.prirelia.ring.internal.FfiDownloadResult
import com.prirelia.ring.internal.FfiDownloadedRingAudio
import com.prirelia.ring.internal.FfiFileListEntry
import com.prirelia.ring.internal.FfiLogEntry
import com.prirelia.ring.internal.FfiSystemControlInfo

// The public forms of the core's records.

fun FfiFileListEntry.toPublic() = FileListEntry(index, total, size, name, raw)

fun FfiDownloadResult.toPublic() = DownloadResult(name, data, fileType, codecKind, suspicious)

fun FfiLogEntry.toPublic() = LogEntry(level, event, args, message)

fun FfiDecodedRingAudio.toPublic() = DecodedRingAudio(pcm, channels, sampleRate)

fun FfiSystemControlInfo.toPublic() = SystemControlInfo(firmwareVersion, hardwareVersion, battery)

fun FfiBatteryStatus.toPublic() = BatteryStatus(percent, chargingState.toPublic())

/**
 * The when has no else and covers all three values, so a new FfiBatteryChargingState value stops
 * this compiling until it is mapped here.
 */
fun FfiBatteryChargingState.toPublic(): BatteryChargingState =
    when (this) {
        FfiBatteryChargingState.NOT_CHARGING -> BatteryChargingState.NOT_CHARGING
        FfiBatteryChargingState.CHARGING -> BatteryChargingState.CHARGING
        FfiBatteryChargingState.FULL -> BatteryChargingState.FULL
    }

/**
 * Joins the fields of a download result (name through suspicious) with those of decoded audio
 * (pcm, channels, sampleRate) in one record.
 */
fun FfiDownloadedRingAudio.toPublic() = DownloadedRingAudio(name, data, fileType, codecKind, suspicious, pcm, channels, sampleRate)

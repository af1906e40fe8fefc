/*
 * Adds recording attachments to the service and records them as one image marker. The marker is
 * either merged into an existing marker or appended as a new one.
 */
package unnamed

import com.lorleto.prirelia.common.service.RecordingService

internal fun BaseRecorderServiceAddMarkerImagesContinuation(
    service: RecordingService,
    markers: List<RecordingAttachment>,
    imageId: String?,
    timestampMillis: Long
): AudioMarker {
    service.attachments.addAll(markers)

    val audioMarkers = service.audioMarkers
    val newImageIds = markers.map { it.id }

    // Null when imageId is null or no marker has that id, because takeIf drops the -1 from
    // indexOfFirst.
    val indexToUpsert =
        imageId?.let { id -> audioMarkers.indexOfFirst { it.id == id }.takeIf { it >= 0 } }

    if (indexToUpsert != null) {
        val existing = audioMarkers[indexToUpsert]
        val hasText = !existing.text.isNullOrBlank()

        // A marker with non-blank text is kept as it is, and a new marker is appended instead.
        if (!hasText) {
            val merged =
                existing.copy(
                    type = ContentKind.Image.type,
                    text = null,
                    imageIds = (existing.imageIds ?: emptyList()) + newImageIds
                )
            audioMarkers[indexToUpsert] = merged

            return merged
        }
    }

    // The timestamp is stored in seconds, so 2500 ms becomes 2.5.
    val marker =
        AudioMarker(
            type = ContentKind.Image.type,
            timestamp = timestampMillis.toDouble() / 1000.0,
            imageIds = newImageIds
        )

    audioMarkers.add(marker)

    return marker
}

/*
 * Asks the search request state for a result using an empty query and a fresh session. Only a
 * non-null result becomes a text marker, placed at the section's start time. The marker is added
 * to the controller's list, and then the controller saves and redraws.
 */
package unnamed

suspend fun audioTranscriptionCoroutine(
    onStartRecording: SearchRequestState,
    audioPlayerState: SentenceSection,
    onSelectedTimesUpdate: AudioSectionController
) {
    val request = SessionFactory.create()
    onStartRecording.requestAndAwait("", request, null)?.let {
        val start: Long = audioPlayerState.start
        // The start value is divided by 1000.0, so a start of 2500 becomes 2.5.
        val marker = AudioMarker(
            null,
            ContentKind.Text.type,
            start / 1000.0,
            it
        )
        onSelectedTimesUpdate.markerList.add(marker)
        // The marker is saved before the section items are rebuilt from the updated list.
        onSelectedTimesUpdate.persistMarkers()
        onSelectedTimesUpdate.rebuildSectionItems()
    }
}

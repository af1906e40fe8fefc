/*
 * Sets the current item to the segment at the playback position; with no match, the previous item
 * stays.
 */
package unnamed

fun selectSegment(playerController: PlayerController, segments: List<ChatListItem>, controller: AudioSectionController) {
    val match = SaveDetailUseCase.findSegmentAt((playerController.progress.value as Pair<Long, Long>).first, segments, false)
    match?.let { controller.currentItem.value = it }
}

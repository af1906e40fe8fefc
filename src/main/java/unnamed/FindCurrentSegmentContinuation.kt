/*
 * Moves the selected index to the segment that holds the current playback position. It skips lists
 * of one segment or fewer, and calls made within one second of lastUpdate.
 */
package unnamed

import androidx.compose.runtime.MutableState

fun findCurrentSegment(
    segments: MutableState<List<SpeakerUtteranceTarget>>,
    lastUpdate: MutableState<Long>,
    playerController: PlayerController,
    selectedIndex: MutableState<Int>
) {
    if (segments.value.size <= 1) return
    if (System.currentTimeMillis() - lastUpdate.value < 1000L) return
    val progressMs = (playerController.progress.value as Pair<Long, Long>).first
    // Start is inclusive and end exclusive: with segments [0,2000) and [2000,5000), a position of
    // 2000 ms selects index 1. A position in no segment leaves the selection unchanged.
    val index = segments.value.indexOfFirst { progressMs >= it.start && progressMs < it.end }
    when {
        index >= 0 -> selectedIndex.value = index
    }
}

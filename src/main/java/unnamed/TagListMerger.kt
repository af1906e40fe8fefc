/*
 * Returns a copy of a recording draft with extra files from the config's segments. A segment is
 * added when it has a sequence number, has a non-blank file name and is not already listed. The
 * copy also gets a recomputed consumed flag and placeholder cleared.
 */
package unnamed

internal class TagListMerger(
    private val config: CardRecordingState
) : (CardRecordingDraft) -> CardRecordingDraft {
    override fun invoke(p1: CardRecordingDraft): CardRecordingDraft {
        val copyToArrayList = p1.files.toMutableList()
        for (value in config.segments) {
            val sn = value.fileSN
            if (sn != null) {
                val num = sn.toInt()
                var displayName = value.fileName
                if (displayName != null) {
                    // A blank name is treated like null, so the segment is skipped.
                    if (displayName.isBlank()) {
                        displayName = null
                    }
                    if (displayName == null) {
                        continue
                    }
                    // A segment is a duplicate only when both sequence number and file name match
                    // one existing file. The same name under another number is still added.
                    val alreadyPresent = copyToArrayList.any { file ->
                        file.sequenceNumber == num && file.fileName == displayName
                    }
                    if (alreadyPresent) {
                        continue
                    }
                    copyToArrayList.add(
                        CardDraftFile(
                            offsetMs = value.offsetMs,
                            fileName = displayName,
                            sequenceNumber = num
                        )
                    )
                }
            }
        }
        // consumed is true if the draft is already sealed or the phase is Idle; placeholder is
        // always false.
        return p1.copy(
            files = copyToArrayList,
            consumed = p1.isSealed || config.phase == CardPhase.Idle,
            placeholder = false
        )
    }
}

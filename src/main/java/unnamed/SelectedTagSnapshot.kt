/*
 * Pairs the selected tag info, possibly null, with known tag names.
 */
package unnamed

data class SelectedTagSnapshot(
    val tagInfo: TagInfo?,
    val knownTagNames: Set<String>
)

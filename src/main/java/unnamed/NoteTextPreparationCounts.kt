/*
 * Counts for one text preparation; the three nullable counts default to null.
 */
package unnamed

data class NoteTextPreparationCounts(
    val inputCharCount: Long,
    val itemCount: Int,
    val audioCount: Int? = null,
    val linkCount: Int? = null,
    val sentenceJsonCharCount: Long? = null,
)

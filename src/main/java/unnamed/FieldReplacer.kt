/*
 * Maps a note entry to a copy whose authSn is the replacement only when its id equals matchName,
 * its color equals matchValue and its AI tags are null or blank. Any other entry comes back
 * unchanged.
 */
package unnamed

class FieldReplacer(
    val matchName: String,
    val matchValue: String,
    val replacement: String? // 要取代成的新內容
) : (NoteEntry) -> NoteEntry {

    override fun invoke(record: NoteEntry): NoteEntry {
        return when {
            record.getId() == matchName
                && record.getColor() == matchValue
                && record.getAiTagsOrNull().let { it == null || it.isBlank() } -> {
                record.copy(authSn = replacement)
            }
            else -> record
        }
    }
}

/*
 * Groups note share records under their dayStart timestamp.
 */
package unnamed

data class PublishedDateGroup(
    val dayStart: Long,
    val records: List<NoteShareListRecord>,
)

/*
 * Paged list of note share records; the defaults describe an empty first page of size 20.
 */
package unnamed

data class NoteShareListResponse(
    val total: Int = 0,
    val pages: Int = 0,
    val current: Int = 1,
    val size: Int = 20,
    val hasMore: Boolean = false,
    val records: List<NoteShareListRecord> = emptyList()
)

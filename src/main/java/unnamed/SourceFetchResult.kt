package unnamed

/** Result of fetching a source. */
data class SourceFetchResult(
    val source: Source,
    val mimeType: String?,
    val dataSource: FileHandle
) : FetchResult

package unnamed

class FavEmitMapper<T>(
    val collector: owg<List<FavEntry>>,
    val holder: NoteSyncRepository,
    val tag: String
) : owg<T> {

    // Each upstream value is replaced by the result of a fresh transaction on the database.
    override suspend fun emit(value: T) {
        val db = holder.database
        // The upstream value is ignored; it only triggers a new read of the summary for tag.
        val result = wqr.c(db, TagSummaryTransaction(holder, tag, null))
        collector.emit(result)
    }
}

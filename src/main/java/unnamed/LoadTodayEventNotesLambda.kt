/*
 * Collects one user's notes for a calendar event, merging notes owned by the event within a time
 * range with notes linked by id.
 */
package unnamed

private suspend fun loadTodayEventNotes(
    viewModel: MainViewModel,
    userId: String,
    timeRange: Pair<Long, Long>,
    event: CalendarEvent
): List<NoteRecord> {
    val singleDateNotes = viewModel.noteRepository.noteDao
        .selectByTimeRange(userId, timeRange.first, timeRange.second)
        .filter { AccountEventHelper.isOwnedBy(event, it) }

    // Linked notes are queried in batches of 200 ids.
    val linkedNotes = event.linkedNoteIds
        .distinct()
        .chunked(200)
        .flatMap { chunk ->
            viewModel.noteQueries.selectListByIds(chunk)
        }

    // Drops trashed notes and notes of other users. distinctBy keeps the first copy of a duplicate
    // id, so time-range results win over linked ones.
    val notes = (singleDateNotes + linkedNotes)
        .filter { it.uid == userId && !it.isTrashed }
        .distinctBy { it.id }

    val currentAccountUid = ConfigManager.instance(viewModel.application).uid
    // Yields an empty list unless userId is the uid currently configured in ConfigManager.
    val verifiedNotes = if (currentAccountUid == userId) {
        notes
    } else {
        emptyList()
    }

    return verifiedNotes
}

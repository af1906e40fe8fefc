package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import java.time.LocalDate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

suspend fun calendarSnapshotLoader(
    store: CalendarSnapshotStore,
    viewModel: TodoViewModel,
    dateState: MutableState<LocalDate>,
    eventsByDay: SnapshotStateMap<Long, SnapshotStateList<CalendarEvent2>>,
    todosByDay: SnapshotStateMap<Long, SnapshotStateList<TodoItem2>>,
    notesByDay: SnapshotStateMap<Long, SnapshotStateList<NoteRecord>>,
    dates: List<LocalDate>
) {
    // The dates list must not be empty, because first() throws on an empty list.
    val start = dates.first()
    val end = dates.last()
    val startMs = toEpochMillis(start)
    // The end is exclusive, so the last day is still covered: dates 1 to 7 May give the range [1
    // May 00:00, 8 May 00:00) in millis.
    val endMs = toEpochMillis(end.plusDays(1L))
    val firstDate = dates.first().toString()
    val lastDate = dates.last().toString()
    Logger2.logMessage("NoteCalendarView ~ $firstDate, $lastDate", "OnPrireLia")
    val rangeMsg = StringBuilderUtil.buildLabel(
        startMs,
        "NoteCalendarView ~ ",
        ", "
    ).append(endMs).toString()
    Logger2.logMessage(rangeMsg, "OnPrireLia")

    val notesSnapshot = SnapshotStateMap<Long, SnapshotStateList<NoteRecord>>()
    val todoSnapshot = SnapshotStateMap<Long, SnapshotStateList<TodoItem2>>()
    store.loadCalendarNotes(startMs, endMs, dates, notesSnapshot)
    viewModel.updateCalendarMap(startMs, endMs, dates, todoSnapshot)

    // Swap the loaded days into the shared maps inside one nested mutable snapshot
    val currentSnapshot = l3v.j()
    val mutableSnapshot = currentSnapshot as? e4m
    if (mutableSnapshot != null) {
        val nested = mutableSnapshot.C(null, null)
        if (nested != null) {
            try {
                val observer = nested.j()
                try {
                    // Removing every requested day before putAll clears days that came back with
                    // no entries, instead of leaving their old lists in place.
                    for (date in dates) {
                        val millis = toEpochMillis(date)
                        notesByDay.remove(millis)
                        todosByDay.remove(millis)
                    }
                    notesByDay.putAll(notesSnapshot)
                    todosByDay.putAll(todoSnapshot)
                } finally {
                    y2v.q(observer)
                }
            } catch (e: Throwable) {
                nested.c()
                throw e
            }
            nested.w().a()
            nested.c()
            return
        }
    }
    // Reached when the current snapshot isn't mutable or no nested snapshot could be created.
    error("Cannot create a mutable snapshot of an read-only snapshot")
}

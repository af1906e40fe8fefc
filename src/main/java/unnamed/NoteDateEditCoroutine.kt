package unnamed

import android.content.Context
import java.util.Calendar
import kotlinx.coroutines.withContext

/**
 * Asks [NoteDetailViewModel.scheduleDateController] for a new date and, if one is picked,
 * stores it on [dateHolder] and saves the note.
 */
private suspend fun updateNoteDate(
    viewModel: NoteDetailViewModel,
    dateHolder: NoteRecord,
    context: Context
) {
    val scheduleDateController = viewModel.scheduleDateController

    val trace = scheduleDateController.updateDate(dateHolder.createTime)

    if (trace != null) {
        EventTracker.logEvent(context, "note_date_edit_sure_click")

        // trace is Triple<Int, Int, Int> year/month/day

        val year = trace.first
        val month = trace.second   // 1..12
        val day = trace.third

        // If the note has no creation time, nothing is saved, even though the confirm event was
        // already logged.
        val currentDate = dateHolder.createTime ?: return
        // Only the calendar date changes, so the old time of day is kept. Calendar months are
        // 0-based: a picked month of 3 becomes MARCH (2).
        Calendar.getInstance().apply {
            time = currentDate
            set(Calendar.DATE, 1)
            set(year, month - 1, day)
            dateHolder.createTime = time
        }

        // The note is saved on IoDispatcher, not in the caller's context.
        withContext(IoDispatcher) {
            viewModel.noteRepository.updateNote(dateHolder)
        }
    }
}

package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The calendar search's event side (the first commit lacks it; written from its calls): the notes
 * an event is linked to, read from the application's note store.
 */
class CalendarViewModel(application: Application) : AndroidViewModel(application) {
    suspend fun loadLinkedNotes(event: CalendarEvent): List<NoteRecord> =
        if (event.linkedNoteIds.isEmpty()) emptyList()
        else getApplication<BaseApplication>().noteRepository.loadNotesByIds(event.linkedNoteIds, false)
}

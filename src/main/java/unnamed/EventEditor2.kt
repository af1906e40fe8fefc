package unnamed

import androidx.compose.runtime.mutableStateOf
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The calendar event form of the todo editor (NoteEditorState2.form; the first commit lacks it,
 * written from its callers with the members they call): the event's fields as the editor shows
 * them, from a new event's defaults that NoteEditorState2.reset sets.
 */
class EventEditor2 {
    var eventId: String? = null
    var calendarId: String? = null
    var originalEvent: Any? = null
    var originalStart: Instant? = null
    val selectedCalendar = mutableStateOf<String?>(null)
    val isLoading = mutableStateOf(false)
    var isDirty = false
    val isSaving = mutableStateOf(false)
    val color = mutableStateOf<String?>(null)
    val place = mutableStateOf<String?>(null)
    var attendees: List<String>? = null
    var description = ""
    var organizer: String? = null
    var meetingLink: String? = null
    var recurrenceEnd: LocalDate? = null
    var recurrenceCount: Int? = null
    val alarm = mutableStateOf<Int?>(null)
    var availability: Int? = null
    val conflict = mutableStateOf<String?>(null)
    var createdAt: Instant = Instant.now()
    val titleInput = mutableStateOf("")
    val notesInput = mutableStateOf("")
    val urlInput = mutableStateOf("")
    val reminderEnabled = mutableStateOf(false)
    val timeZoneId = mutableStateOf(ZoneId.systemDefault().id)
    val startState = mutableStateOf(LocalDateTime.now().withSecond(0).withNano(0))
    val endState = mutableStateOf(startState.value.plusHours(1))
    val recurrence = mutableStateOf<String?>(null)
    val allDay = mutableStateOf(false)
    val reminderMinutes = mutableStateOf(-1)
    val repeatMode = mutableStateOf("none")
    val attachment = mutableStateOf<Any?>(null)
    val errorMessage = mutableStateOf<String?>(null)

    fun setSaving(value: Boolean) { isSaving.value = value }
    fun setReminderEnabled(value: Boolean) { reminderEnabled.value = value }
    fun currentTimeZoneId(): String = timeZoneId.value
    fun getStart(): LocalDateTime = startState.value
    fun setStart(value: LocalDateTime) { startState.value = value }
    fun setEnd(value: LocalDateTime) { endState.value = value }
    fun setRecurrence(value: String?) { recurrence.value = value }
    fun setAllDay(value: Boolean) { allDay.value = value }
    fun setReminderMinutes(value: Int) { reminderMinutes.value = value }
    fun setAttachment(value: Any?) { attachment.value = value }
}

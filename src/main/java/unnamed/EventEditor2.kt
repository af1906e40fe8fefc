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
    val description = mutableStateOf("")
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

    // The members the editor screen reads and sets (CalendarEditorActivity, EditorViewModel).
    private var editMode = false
    private var fromEvent = false
    var occurrenceKey: String? = null
    var sourceKey: String? = null
    var sourceAccount: String? = null
    var startInstant: Instant? = null
    var endInstant: Instant? = null
    var initialSnapshot: Any? = null
    var savedSnapshot: Any? = null
    val accountLabel = mutableStateOf("")
    val calendarColor = mutableStateOf<Long?>(null)
    val conferenceLink = mutableStateOf<String?>(null)
    val recurrenceRule = mutableStateOf<String?>(null)
    /** The title, the remark and the place under the names the editor gives them. */
    val titleState get() = titleInput
    val remarkState get() = notesInput
    val location get() = place
    val allDayState get() = allDay
    val isAllDay: Boolean get() = allDay.value
    val timezone: String get() = timeZoneId.value
    @get:JvmName("startValue")
    val start: LocalDateTime get() = startState.value
    /** A repeating event whose stored series the form has not read yet. */
    val isRecurring: Boolean get() = recurrence.value.let { it != null && it != "none" } && originalEvent == null

    fun setEditMode(value: Boolean) { editMode = value }
    fun setFromEvent(value: Boolean) { fromEvent = value }
    fun selectCalendar(key: String) { selectedCalendar.value = key }
    fun setTitle(value: String) { titleInput.value = value }
    fun setReminder(minutes: Int) { reminderMinutes.value = minutes }
    fun setRecurrenceUntil(date: LocalDate?) { recurrenceEnd = date }
    /** The form's fields as they stand; an edit shows as a snapshot unequal to the saved one. */
    fun buildSnapshot(): Any = listOf(
        titleInput.value, place.value, description.value, allDay.value, startState.value, endState.value,
        timeZoneId.value, reminderMinutes.value, recurrence.value, recurrenceEnd, selectedCalendar.value,
    )
}

/** The event's meeting link: the first web address in its place or its description. */
val CalendarEvent.conferenceLink: String?
    get() = listOfNotNull(location, description).firstNotNullOfOrNull { Regex("https?://\\S+").find(it)?.value }

package unnamed

import androidx.compose.runtime.mutableStateOf
import java.time.Instant
import java.time.LocalDate

/**
 * The calendar event form of the todo editor (NoteEditorState2.form): the first commit's form
 * EventFormState (its fields, validation, loading a stored event, changes), with the members that
 * the state's reset and the editor's preview call under other names (the first commit lacks them;
 * written from those calls). Where a name is another name of a form field, it reads that field.
 */
class EventEditor2 : EventFormState() {
    var originalEvent: Any? = null
    val selectedCalendar get() = calendarId
    val isLoading = mutableStateOf(false)
    var isDirty = false
    val isSaving = mutableStateOf(false)
    val color = mutableStateOf<String?>(null)
    val place = mutableStateOf<String?>(null)
    var attendees: List<String>? = null
    var organizer: String? = null
    var meetingLink: String? = null
    var recurrenceEnd: LocalDate?
        get() = recurrenceUntilState.value
        set(value) { recurrenceUntilState.value = value }
    var recurrenceCount: Int? = null
    val alarm = mutableStateOf<Int?>(null)
    var availability: Int? = null
    val conflict = mutableStateOf<String?>(null)
    var createdAt: Instant = Instant.now()
    val urlInput = mutableStateOf("")
    val reminderEnabled = mutableStateOf(false)
    val repeatMode = mutableStateOf("none")
    val attachment = mutableStateOf<Any?>(null)
    val errorMessage = mutableStateOf<String?>(null)

    /** The title, the remark, the place, the zone and the rule under the names the editor gives them. */
    val titleInput get() = titleState
    val notesInput get() = remarkState
    val description get() = remarkState
    val location get() = locationState
    val timeZoneId get() = timezoneState
    val recurrenceRule get() = recurrenceRuleState

    fun setSaving(value: Boolean) { isSaving.value = value }
    fun setReminderEnabled(value: Boolean) { reminderEnabled.value = value }
    fun currentTimeZoneId(): String = timezone
    fun setAttachment(value: Any?) { attachment.value = value }

    // The members the editor's preview reads and sets (CalendarEditorActivity).
    private var editMode = false
    private var fromEvent = false
    var sourceKey: String? = null
    var sourceAccount: String? = null
    /** A timed event's stored instants (all-day events keep none): the form's original start and end. */
    var startInstant: Instant?
        get() = originalStart
        set(value) { originalStart = value }
    var endInstant: Instant?
        get() = originalEnd
        set(value) { originalEnd = value }
    /** The loaded form's fields, against which changes count (its baseline), and the edit's start (its snapshot). */
    var initialSnapshot: PreviewFields?
        get() = baseline
        set(value) { baseline = value }
    var savedSnapshot: PreviewFields?
        get() = snapshot
        set(value) { snapshot = value }
    val accountLabel = mutableStateOf("")
    val calendarColor = mutableStateOf<Long?>(null)
    val conferenceLink = mutableStateOf<String?>(null)

    fun setEditMode(value: Boolean) { editMode = value }
    fun setFromEvent(value: Boolean) { fromEvent = value }
    fun selectCalendar(key: String) = setCalendarId(key)
    fun setReminder(minutes: Int) = setReminderMinutes(minutes)
    fun buildSnapshot(): PreviewFields = createSnapshot()
}

/** The event's meeting link: the first web address in its place or its description. */
val CalendarEvent.conferenceLink: String?
    get() = listOfNotNull(location, description).firstNotNullOfOrNull { Regex("https?://\\S+").find(it)?.value }

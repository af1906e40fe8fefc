package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class NoteEditorState2 {

    val item = mutableStateOf<TodoRecord?>(null)
    val target = mutableStateOf<TodoCardModel?>(null)
    val isBusy = mutableStateOf<Boolean>(false)
    /**
     * The flow keeps no replay, so first() sees only values emitted after it subscribes; a value
     * emitted with no collector is dropped. Emitters can run up to seven values ahead before they
     * suspend.
     */
    val events = MutableSharedFlow<Boolean>(0, 7)
    val textFieldValue = mutableStateOf<TextFieldValue>(TextFieldValue(""))
    val dueDateState = mutableStateOf<Date?>(null)
    val reminder = mutableStateOf<Any?>(null)
    val allDay = mutableStateOf(false)
    val isSubmitted = mutableStateOf(false)
    val topicName = mutableStateOf("")
    /**
     * Returns the record's remark while the edited name still equals it, with a missing remark
     * compared as empty. Otherwise it returns the edited name: remark "Work" with name "Home"
     * gives "Home". An untouched name on a record with no remark gives null.
     */
    val topic: String?
        get() {
            val topicName = topicName.value
            val value = item.value?.remark
            if (topicName == value ?: "") {
                return value
            }
            return topicName
        }


    val form = EventEditor2()
    val tokenResolver = mutableStateOf<CachedTokenResolver?>(null)
    val revision = mutableStateOf(0)
    var dueDate: Date? = null
    var selectedIndex: Int = -1
    val mode = mutableStateOf(EventKind.Todo)
    val open = mutableStateOf(false)
    var editor: CalendarEditorModel? = null
    val anchor = mutableStateOf<Any?>(null)
    /** The calendars an event can be saved to (the phone's, by account). */
    val calendarAccounts = mutableStateOf<List<CalendarAccountInfo>>(emptyList())

    /**
     * Its default for allDay is false, while calling reset directly defaults it to true.
     */
    suspend fun resetAndAwait(
        item: TodoRecord?,
        source: TodoCardModel?,
        dueDate: Date? = null,
        allDay: Boolean = false,
        mode: EventKind = EventKind.Todo
    ): Boolean {

        this.reset(item, source, dueDate, allDay, mode)

        val result = events.first()

        this.isBusy.value = false

        return result
    }

    fun reset(
        item: TodoRecord?,
        source: TodoCardModel?,
        dueDate: Date? = null,
        allDay: Boolean = true,
        mode: EventKind = EventKind.Todo
    ) {
        this.item.value = item
        this.target.value = source
        this.allDay.value = allDay
        val firstMode = if (item != null) {
            EventKind.Todo
        } else {
            mode
        }
        this.mode.value = firstMode
        // The value changes on every reset, so anything keyed on it differs even when the same
        // record is reloaded.
        this.revision.value += 1

        // Reset the event form to its defaults
        form.eventId = IdGenerator2.generate()
        form.calendarId.value = null
        form.originalEvent = null
        form.originalStart = null
        form.selectedCalendar.value = null
        form.isLoading.value = false
        form.isDirty = false
        form.setSaving(false)
        form.color.value = null
        form.place.value = null
        form.attendees = null
        form.description.value = ""
        form.organizer = null
        form.meetingLink = null
        form.recurrenceEnd = null
        form.recurrenceCount = null
        form.alarm.value = null
        form.availability = null
        form.conflict.value = null
        val clock = Clock.systemDefaultZone()
        form.createdAt = Instant.now(clock)
        form.titleInput.value = ""
        form.notesInput.value = ""
        form.urlInput.value = ""
        form.setReminderEnabled(false)
        form.timeZoneId.value = ZoneId.systemDefault().id
        // Start at the given date in the form's time zone, or now rounded down to the minute
        val start = dueDate?.toInstant()?.atZone(ZoneId.of(form.currentTimeZoneId()))?.toLocalDateTime()
            ?: LocalDateTime.now().withSecond(0).withNano(0)
        form.setStart(start)
        // End defaults to one hour after the start just stored by setStart.
        form.setEnd(form.start.plusHours(1L))
        form.setRecurrence("none")
        form.setAllDay(false)
        form.setReminderMinutes(-1)
        form.repeatMode.value = "none"
        form.setAttachment(null)
        form.errorMessage.value = null

        this.tokenResolver.value = null
        this.open.value = false
        this.editor = null
        this.anchor.value = null

        val newString = item?.content ?: ""

        // Places the cursor at the end of the loaded text: content of length 5 gives a selection
        // of 5..5.
        this.textFieldValue.value = TextFieldValue(
            newString,
            TextRange(newString.length, newString.length)
        )

        // A record's own date takes precedence over the dueDate argument. The plain dueDate field
        // keeps a copy of this initial value.
        this.dueDateState.value = item?.date ?: dueDate

        this.dueDate = this.dueDateState.value

        this.reminder.value = null

        this.isSubmitted.value = false

        this.topicName.value = item?.remark ?: ""

        // Stays true until resetAndAwait receives an event and clears it.
        this.isBusy.value = true
    }

}

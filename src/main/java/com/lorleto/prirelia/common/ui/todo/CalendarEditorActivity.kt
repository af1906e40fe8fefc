package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import unnamed.AccountStore
import unnamed.BaseViewModelActivity
import unnamed.CalendarEditorContent
import unnamed.CalendarEvent
import unnamed.NoteEditorState2
import unnamed.conferenceLink
import unnamed.getLocalizedString

class CalendarEditorActivity : BaseViewModelActivity() {
    /**
     * This view model drives the editor form and load. It is scoped to the activity and outlives
     * configuration changes, which is what lets its loaded flag guard the one-time setup below.
     */
    val editorViewModel: EditorViewModel by viewModels()
    val eventViewModel: TodoViewModel by viewModels()
    var savedAsTodo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = editorViewModel
        val intent = intent
        val context = viewModel.appContext
        val state = viewModel.uiState
        if (!viewModel.loaded) {
            viewModel.loaded = true
            // Without the preview bundle no event is built, and the form is left to the view
            // model's own load. The event and calendar ids come from separate intent extras, not
            // from the bundle.
            val bundle = intent.getBundleExtra("event_preview")
            // Missing optional keys fall back to defaults: no calendar_color gives 0, no reminder
            // gives null, and all_day_utc defaults to true.
            val event = bundle?.let { b ->
                CalendarEvent(
                    0L,
                    calendarColor = if (b.containsKey("calendar_color"))
                        b.getInt("calendar_color").toLong() else 0L,
                    0L,
                    calendarName = b.getString("calendar_name").orEmpty(),
                    title = b.getString("title").orEmpty(),
                    start = b.getLong("start"),
                    end = b.getLong("end"),
                    allDay = b.getBoolean("all_day"),
                    location = b.getString("location"),
                    description = b.getString("description"),
                    allDayUtc = b.getBoolean("all_day_utc", true),
                    allDayStartDate = b.getString("start_date"),
                    allDayEndDate = b.getString("end_date"),
                    sourceKey = b.getString("source_key").orEmpty(),
                    rawEventId = intent.getStringExtra("app_event_id"),
                    rawCalendarId = intent.getStringExtra("event_calendar_id"),
                    occurrenceKey = b.getString("occurrence_key"),
                    reminderMinutes = if (b.containsKey("reminder"))
                        b.getInt("reminder") else null,
                    recurrenceFrequency = b.getString("recurrence"),
                    recurrenceUntilDate = b.getString("recurrence_until"),
                    sourceAccount = b.getString("source_account"),
                    recurrenceRule = b.getString("recurrence_rule"),
                )
            }
            if (event != null) {
                val sourceAccount = event.sourceAccount
                state.reset(null, null)
                val form = state.form
                var providerLabel = context.getLocalizedString(R.string.app_name)
                val systemLabel = context.getLocalizedString(R.string.calendar_provider_system)
                val providerKey = event.accountType
                val calendarName = event.calendarName
                // Label shown for the event's account: provider, account and calendar name
                val accountLabel = if (providerKey != "google" && providerKey != "outlook") {
                    when (event.accountType) {
                        "google" -> providerLabel = "Google"
                        "outlook" -> providerLabel = "Outlook"
                        "system" -> providerLabel = systemLabel
                        "prirelia" -> Unit
                        else -> providerLabel = event.accountType
                    }
                    // Blank account and calendar names are left out, and prirelia events never
                    // show a calendar name; distinct() drops a repeated part, such as an account
                    // named like its calendar.
                    listOfNotNull(
                        providerLabel,
                        if (sourceAccount != null && !sourceAccount.isBlank()) sourceAccount else null,
                        if (calendarName.isBlank() || event.accountType == "prirelia") null else calendarName,
                    ).distinct().joinToString(" \u00b7 ")
                } else {
                    // Google and Outlook events never show the account name. A Google calendar
                    // named Work gives "Google · Work", and a blank calendar name gives just
                    // "Google".
                    listOfNotNull(
                        if (event.accountType == "google") "Google" else "Outlook",
                        if (calendarName.isBlank()) null else calendarName,
                    ).distinct().joinToString(" \u00b7 ")
                }
                form.setEditMode(true)
                val start = event.start
                val end = event.end
                val allDay = event.allDay
                // Throws when the intent lacks app_event_id, so an event preview must always
                // arrive with that extra.
                form.eventId = requireNotNull(event.rawEventId)
                // The selection key is "provider:calendarId", so Google calendar 42 becomes
                // "google:42"; prirelia events use the single key "prirelia".
                form.selectCalendar(
                    if (event.accountType != "prirelia") "${event.accountType}:${event.rawCalendarId}" else "prirelia"
                )
                form.accountLabel.value = accountLabel
                val color = event.calendarColor
                // Only system calendars keep their own color, and a color of zero counts as none.
                // Every other event gets null.
                form.calendarColor.value =
                    if (event.accountType != "system" || color == 0L) null else color
                form.occurrenceKey = event.occurrenceKey
                form.sourceKey = event.sourceKey
                form.sourceAccount = sourceAccount
                // A copy of the event as loaded is kept apart from the form fields.
                form.originalEvent = event.copy()
                form.setFromEvent(true)
                form.setTitle(event.title)
                form.location.value = event.location ?: ""
                form.description.value = event.description ?: ""
                val currentProviderKey = event.accountType
                val eventId = form.eventId
                val description = form.description.value
                if (currentProviderKey == "outlook" && eventId?.startsWith("RRD14313_") == true) {
                    listOf(description)
                }
                form.setAllDay(allDay)
                val startInstant = Instant.ofEpochMilli(start)
                // All-day events keep no instants; the dates set below carry their span.
                form.startInstant = if (form.isAllDay) null else startInstant
                val endInstant = Instant.ofEpochMilli(end)
                form.endInstant = if (form.isAllDay) null else endInstant
                // Timed events are shown in the device's default zone, and that zone id is stored
                // on the form.
                val zone = ZoneId.systemDefault()
                form.timeZoneId.value = zone.id
                form.setStart(
                    if (form.isAllDay) event.getStartDate(zone).atStartOfDay()
                    else Instant.ofEpochMilli(start).atZone(zone).toLocalDateTime()
                )
                // For all-day events the form end is one day before the event's end date. So an
                // event whose end date is the day after its start shows as a single day.
                form.setEnd(
                    if (form.isAllDay) event.getEndDate(zone).minusDays(1L).atStartOfDay()
                    else Instant.ofEpochMilli(end).atZone(zone).toLocalDateTime()
                )
                // A missing reminder is stored as -1.
                form.setReminder(event.reminderMinutes ?: -1)
                form.conferenceLink.value = event.conferenceLink?.takeIf { it.isNotBlank() }
                form.allDayState.value = allDay
                // A missing or blank recurrence becomes "none".
                form.recurrenceState.value = event.recurrenceFrequency?.takeIf { it.isNotBlank() } ?: "none"
                val untilText = event.recurrenceUntilDate?.takeIf { it.isNotBlank() }
                // An until date that LocalDate.parse cannot read as yyyy-MM-dd becomes null
                // instead of throwing.
                form.setRecurrenceUntil(
                    if (untilText != null) runCatching { LocalDate.parse(untilText) }.getOrNull() else null
                )
                form.recurrenceRule.value = event.recurrenceRule
                // Taken after every field is set, so the initial snapshot and the saved snapshot
                // both match the event as loaded.
                form.initialSnapshot = form.buildSnapshot()
                form.savedSnapshot = form.initialSnapshot
                state.calendarAccounts.value = AccountStore(context).loadAccounts()
            }
            // Launched in the view model scope, so startLoad below runs without waiting for the
            // draft load to finish.
            viewModel.viewModelScope.launch {
                viewModel.loadSystemDraft()
            }
            viewModel.startLoad(intent)
        }
        setScreenContent {
            val saved = editorViewModel.titleFlow.value
            // Keyed on the title flow value read during composition. Once that value is non-null
            // the activity finishes, with true giving RESULT_OK and false giving RESULT_CANCELED.
            LaunchedEffect(saved) {
                val result = editorViewModel.titleFlow.value
                if (result != null) {
                    setResult(
                        if (result) RESULT_OK else RESULT_CANCELED,
                        Intent().putExtra("saved_as_todo", savedAsTodo),
                    )
                    finish()
                }
            }
            CalendarEditorContent(
                viewModel = editorViewModel,
                onApplyTodo = { todo ->
                    eventViewModel.saveTodo(todo)
                    savedAsTodo = true
                },
                onUpdateTodo = { todo ->
                    eventViewModel.saveTodos(listOf(todo))
                },
                onDeleteTodo = { todo ->
                    eventViewModel.pushTodos(listOf(todo))
                },
                onClose = ::finish,
                onInitFromIntent = {
                    editorViewModel.awaitLoad(intent)
                },
            )
        }
    }

    companion object IntentBuilder {
        /** No id (the event launcher reads it). */
        const val NO_ID = -1

        /**
         * Null ids, titles and target fields are still written as extras. initial_date is written
         * only when a due date is set, as its time value, and initial_page carries the name of the
         * editor mode.
         */
        fun createIntent(editorState: NoteEditorState2, context: Context): Intent {
            val intent = Intent(context, CalendarEditorActivity::class.java)
            intent.putExtra("todo_id", editorState.item.value?.id)
            intent.putExtra("source_id", editorState.target.value?.sourceId)
            intent.putExtra("chat_id", editorState.target.value?.chatId)
            intent.putExtra("card_title", editorState.target.value?.resolveTitle())
            val initialDate = editorState.dueDateState.value
            if (initialDate != null) {
                intent.putExtra("initial_date", initialDate.time)
            }
            intent.putExtra("initial_page", editorState.mode.value.name)
            return intent
        }
    }
}

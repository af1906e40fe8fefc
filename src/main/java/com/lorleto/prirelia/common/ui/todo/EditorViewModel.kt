package com.lorleto.prirelia.common.ui.todo

import android.content.Intent
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Context as AppContext
import unnamed.AccountStore
import unnamed.CachedTokenResolver
import unnamed.CalendarRepository2
import androidx.lifecycle.ViewModel
import unnamed.EventKind
import unnamed.ConfigManager
import unnamed.externalEvent
import unnamed.tokenResolver
import kotlinx.coroutines.Dispatchers
import unnamed.NoteEditorState2
import unnamed.NoteRepository2
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.TodoCardModel
import unnamed.getLocalizedString
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf

/**
 * ViewModel that loads the todo or calendar event an editor Intent points to into [uiState].
 */
class EditorViewModel(
    private val repository: NoteRepository2,
    private val application: AppContext,
) : ViewModel() {
    val uiState = NoteEditorState2()

    private val loadedTodoIdFlow = mutableStateOf<String?>(null)
    private val isLoadingFlow = mutableStateOf(false)

    private var loadedTodoId: Boolean = false
    private var loadJob: Job? = null

    // The members the editor activity and its screen use (written from their calls).
    /** The application's context, which the editor's labels and stores read. */
    val appContext: AppContext get() = application
    /** Whether the editor's intent was read into the form (kept across recreation). */
    var loaded = false
    /** The editor's outcome: null while it is open, true once saved or deleted, false when given up. */
    val titleFlow = mutableStateOf<Boolean?>(null)

    /** Reads the phone's calendars that an event can be saved to into the form's calendar list. */
    suspend fun loadSystemDraft() {
        val accounts = withContext(kotlinx.coroutines.Dispatchers.IO) { AccountStore(application).loadAccounts() }
        uiState.calendarAccounts.value = accounts
    }

    /**
     * Starts loading [intent] again after a failed load, unless a load is already running.
     */
    fun load(intent: Intent) {
        // Restarts only after a failed load: startLoad clears isLoadingFlow and only the failure
        // path sets it back to true, so a running or successful load is never repeated.
        if (loadJob == null || !loadJob?.isActive!!) {
            if (isLoadingFlow.value)
                startLoad(intent)
        }
    }

    /**
     * Waits for the running load while the form still needs its event details, loading
     * once more if they are still missing. Throws when they stay unavailable.
     */
    suspend fun awaitLoad(intent: Intent): Unit {
        // Returns at once when the form is not recurring; only a recurring form waits for or
        // repeats a load.
        if (!uiState.form.isRecurring) return Unit
        loadJob?.join()
        if (uiState.form.isRecurring) {
            // Still missing after the running load: load again and wait for it.
            startLoad(intent)
            loadJob?.join()
        }
        // Both the running load and one fresh load left the form recurring, so the caller gets an
        // IllegalStateException.
        if (uiState.form.isRecurring) {
            error("Calendar event details unavailable")
        }
        return Unit
    }

    fun startLoad(intent: Intent) {
        // Clears the failure flag and anchor first, so a result of the previous attempt is not
        // mistaken for this one's.
        isLoadingFlow.value = false
        uiState.anchor.value = null

        loadJob = viewModelScope.launch {
            try {
                val todoId = intent.getStringExtra(TODO_ID_KEY)
                val appEventId = intent.getStringExtra(APP_EVENT_ID_KEY)
                // A missing provider extra is treated as "prirelia".
                val provider = intent.getStringExtra(EVENT_PROVIDER_KEY) ?: "prirelia"

                // An event load needs this key; a token resolver from an earlier load is reused
                // before resolving a new one. A null result throws and the load is marked failed.
                val memKey = when {
                    appEventId != null ->
                        requireNotNull(uiState.tokenResolver.value ?: ConfigManager.getInstance(application).tokenResolver())

                    else -> null
                }

                val calendarRepo = CalendarRepository2(application)

                val cal = when {
                    appEventId != null && provider == "prirelia" ->
                        calendarRepo.loadOccurrence(
                            requireNotNull(memKey),
                            appEventId,
                            uiState.form.occurrenceKey,
                            intent.getStringExtra(EVENT_DATE)?.let { LocalDate.parse(it) }
                        )

                    else -> null
                }

                val ext = when {
                    appEventId != null && provider in EXTERNAL_CALENDAR_PROVIDERS -> {
                        val key = requireNotNull(memKey)
                        val cal2 = requireNotNull(intent.getStringExtra(EVENT_CALENDAR_ID))
                        // A missing date extra makes LocalDate.parse throw, which also marks the
                        // load failed.
                        val date = LocalDate.parse(intent.getStringExtra(EVENT_DATE))
                        withContext(Dispatchers.IO) {
                            calendarRepo.externalEvent(provider, cal2, appEventId, date, key)
                        }
                    }

                    else -> null
                }

                // An event id whose provider matches neither branch fails the load here.
                require(appEventId == null || cal != null || ext != null)

                val existingTodo = todoId?.let { repository.getTodoById(it) }
                check((todoId != null && existingTodo != null) || todoId == null)

                val sourceId = intent.getStringExtra(SOURCE_ID_KEY)
                val attachment = sourceId?.let {
                    TodoCardModel(
                        null,
                        intent.getStringExtra(CHAT_ID_KEY),
                        null,
                        null,
                        null,
                        ArrayList(),
                        intent.getStringExtra(CARD_TITLE_KEY) ?: "",
                        it,
                    )
                }

                // The form is only reset while not busy, so it is not overwritten during a busy
                // state.
                if (!uiState.isBusy.value) {
                    val initialDate = if (intent.hasExtra(INITIAL_DATE_KEY)) {
                        Date(intent.getLongExtra(INITIAL_DATE_KEY, 0))
                    } else null
                    val initialPage = EventKind.entries.find {
                        it.name == intent.getStringExtra(INITIAL_PAGE_KEY)
                    } ?: EventKind.Todo
                    uiState.reset(existingTodo, attachment, initialDate, true, initialPage)
                }

                // A new entry opened with a title/remark in its extras starts with them filled in.
                if (todoId == null && appEventId == null && intent.hasExtra(INITIAL_TITLE_KEY)) {
                    val initialTitle = intent.getStringExtra(INITIAL_TITLE_KEY).orEmpty()
                    val initialRemark = intent.getStringExtra(INITIAL_REMARK_KEY).orEmpty()
                    uiState.textFieldValue.value = TextFieldValue(initialTitle)
                    uiState.topicName.value = initialRemark
                    uiState.form.titleState.value = initialTitle
                    uiState.form.remarkState.value = initialRemark
                    // Opened from the desktop guide: the end is set one day after the start.
                    if (intent.getBooleanExtra(FROM_DESKTOP_GUIDE_KEY, false)) {
                        // 86400 seconds are added to the instant, not the local date: across a
                        // spring-forward change a 10:00 start gives an 11:00 end the next day.
                        val zone = ZoneId.of(uiState.form.timezone)
                        uiState.form.setEnd(
                            uiState.form.start.atZone(zone).toInstant()
                                .plusSeconds(86400).atZone(zone).toLocalDateTime()
                        )
                    }
                }

                if (cal != null || ext != null) {
                    // Keeps the key so a later reload reuses it instead of resolving it again.
                    uiState.tokenResolver.value = memKey
                    uiState.mode.value = EventKind.Event
                    uiState.form.applyEdit(cal?.event, ext, cal?.occurrence)
                }
            } catch (e: CancellationException) {
                // Rethrown so cancelling viewModelScope is not recorded as a failed load; on the
                // JVM this is the same type coroutines throw.
                throw e
            } catch (e: Exception) {
                if (!uiState.form.isRecurring) {
                    uiState.anchor.value = application.getLocalizedString(R.string.todo_page)
                }
                isLoadingFlow.value = true
            }
        }
    }

    companion object {
        const val TODO_ID_KEY = "todo_id"

        const val CHAT_ID_KEY = "chat_id"
        const val CARD_TITLE_KEY = "card_title"
        const val SOURCE_ID_KEY = "source_id"
        const val APP_EVENT_ID_KEY = "app_event_id"
        const val EVENT_PROVIDER_KEY = "event_provider"
        const val EVENT_CALENDAR_ID = "event_calendar_id"
        const val EVENT_DATE = "event_date"
        const val INITIAL_DATE_KEY = "initial_date"
        const val INITIAL_PAGE_KEY = "initial_page"
        const val INITIAL_TITLE_KEY = "initial_title"
        const val INITIAL_REMARK_KEY = "initial_remark"
        const val FROM_DESKTOP_GUIDE_KEY = "from_desktop_guide"

        private val EXTERNAL_CALENDAR_PROVIDERS = listOf("google", "outlook")

    }
}

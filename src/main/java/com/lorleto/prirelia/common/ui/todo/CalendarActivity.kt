package com.lorleto.prirelia.common.ui.todo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.R
import java.net.URI
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.CalendarBaseActivity
import unnamed.CalendarPage
import unnamed.CalendarRepository
import unnamed.ComposeScreenContent
import unnamed.ConfigManager
import unnamed.ConnectorCallbackError
import unnamed.DatePickerViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import unnamed.NoteViewModel
//w import unnamed.NotificationPermissionUtil
//w import unnamed.NotificationPermissions
import unnamed.OutcomeStatus
import unnamed.TodoReminderScheduler
import unnamed.filterByTag
import unnamed.getLocalizedString
import unnamed.requestNotificationPermission
import unnamed.parseConnectorOAuthCallback
import unnamed.todoCreateCount

class CalendarActivity : CalendarBaseActivity() {

    private val sharedViewModel by viewModels<NoteViewModel>()
    val todoViewModel by viewModels<TodoViewModel>()
    val calendarViewModel by viewModels<DatePickerViewModel>()

    private val initialPage = mutableStateOf(CalendarPage.Cal)
    /**
     * Grows by one on every applyIntentExtras call, so it is at least 1 after onCreate and gives
     * each intent a distinct value.
     */
    private val refreshKey = mutableStateOf(0)
    /**
     * Zero leaves the inbox collapsed; any other value is the refreshKey of the intent that asked
     * to expand it.
     */
    private val expandInbox = mutableStateOf(0)
    /**
     * Neither flow replays, so a result emitted while nothing waits in first() is dropped; a
     * waiter must already be suspended when the permission dialog returns.
     */
    val notificationPermissionFlow = MutableSharedFlow<Boolean>()
    val calendarPermissionFlow = MutableSharedFlow<Boolean>()
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var calendarPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Both lateinit properties must be assigned before ensurePermissions, the reminder coroutine
     * or the refresher reads them, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var todoReminder: TodoReminderScheduler
    lateinit var calendarEventRepository: CalendarRepository
    /**
     * Limits showCalendarPermissionDialog to one dialog per intent; applyIntentExtras clears it.
     */
    private var calendarErrorDialogShown = false
    private var calendarPermissionRequested = false
    /**
     * Stops ensurePermissions runs from overlapping when onResume fires again before the previous
     * run has finished.
     */
    private var permissionCheckInProgress = false

    private fun applyIntentExtras(intent: Intent?) {
        calendarErrorDialogShown = false
        todoViewModel.pendingCompletionId.value = intent?.getStringExtra("todoId")
        // An index outside CalendarPage.entries, such as 99, makes getOrNull return null, so the
        // page falls back to Cal; a missing extra gives 0.
        initialPage.value = CalendarPage.entries.getOrNull(
            intent?.getIntExtra("initialPage", 0) ?: 0
        ) ?: CalendarPage.Cal
        refreshKey.value += 1
        expandInbox.value =
            if (intent?.getBooleanExtra("expandInbox", false) == true ||
                intent?.hasExtra("todoWidgetGroup") == true
            ) refreshKey.value
            else 0
    }

    private fun handleDeepLink(intent: Intent?) {
        val data = intent?.getDataString()
        if (data.isNullOrBlank()) return
        // A data string that does not parse as a URI ends handling without a message.
        val uri = try { URI(data) } catch (e: Throwable) { null } ?: return
        // Schemes are compared in lowercase, so an upper-case scheme also passes; the path must be
        // exactly /result.
        if (uri.scheme?.lowercase() !in listOf("prirelia", "ideashellcn")) return
        if (uri.host?.lowercase() != "" || uri.path != "/result") return

        val result = parseConnectorOAuthCallback(data)
        // Successful or cancelled callbacks need no message; only other statuses go on to the
        // query checks below.
        if (result.status == OutcomeStatus.SUCCESS || result.status == OutcomeStatus.CANCELLED) return

        // Each query item splits on its first '=' and both halves are URL-decoded; an item with no
        // '=' gets an empty value, so status=failed&reason gives (status, failed) and (reason,
        // empty).
        val pairs: List<Pair<String, String>> = try {
            uri.rawQuery
                .orEmpty()
                .split('&')
                .filter { it.isNotEmpty() }
                .map { item ->
                    val parts = item.split('=', limit = 2)
                    URLDecoder.decode(parts[0], "UTF-8") to
                        URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
                }
        } catch (e: Throwable) {
            // A malformed percent escape makes URLDecoder throw, and the link is then dropped
            // without a message.
            return
        }

        val errorCode = filterByTag("target", pairs)
        val status = filterByTag("status", pairs)
        val reason = filterByTag("reason", pairs)

        // Only the first value for each key is used. With target=calendar_account and
        // status=failed, reason=calendar_scope_insufficient gives SCOPE_INSUFFICIENT and any other
        // reason gives FAILED; any other target or status gives null and no toast.
        val error: ConnectorCallbackError? = when {
            errorCode.firstOrNull() != "calendar_account" ||
                status.firstOrNull() !in listOf("fail", "failed") -> null
            reason.firstOrNull() == "calendar_scope_insufficient" ->
                ConnectorCallbackError.SCOPE_INSUFFICIENT
            else -> ConnectorCallbackError.FAILED
        }

        val messageResId: Int? = when (error) {
            null -> null
            ConnectorCallbackError.SCOPE_INSUFFICIENT ->
                R.string.connector_oauth_scope_insufficient
            ConnectorCallbackError.FAILED -> R.string.connector_oauth_failed
        }

        messageResId?.let { resId ->
            Toast.makeText(
                this,
                getLocalizedString(resId),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun showCalendarPermissionDialog() {
        // Further calls do nothing until the next intent resets the flag.
        if (calendarErrorDialogShown) return
        calendarErrorDialogShown = true

        DialogBuilder(this, 0)
            .setTitle(R.string.connector_oauth_failed_title)
            .setNegativeButton(R.string.okay, null)
            .setPositiveButton(R.string.calendar_set_in_settings) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read back here and written in onSaveInstanceState, so the flag survives recreation such
        // as rotation.
        calendarPermissionRequested = savedInstanceState?.getBoolean(
            "calendarPermissionRequested",
            false
        ) ?: false
        print(sharedViewModel.hashCode())
        print(todoViewModel.hashCode())

        applyIntentExtras(intent)
        // A restored instance skips the deep link, so recreation does not show the same toast
        // again; onNewIntent handles later links.
        if (savedInstanceState == null) handleDeepLink(intent)
        // The launchers are registered in onCreate because registerForActivityResult must be
        // called before the activity is started.
        notificationPermissionLauncher = registerForActivityResult(
            RequestPermission(),
            CalendarPermissionEmitter(this)
        )
        calendarPermissionLauncher = registerForActivityResult(
            RequestPermission(),
            CalendarPermissionEmitterWidget(this)
        )
        lifecycleScope.launch(Dispatchers.IO) {
            todoViewModel.todoUpdates.collect(CalendarEventsCollector(this@CalendarActivity))
        }

        // Asks once per user for notification and alarm access, then restarts the reminder scheduler.
        lifecycleScope.launch {
            val activity = this@CalendarActivity
            val uid = ConfigManager.getInstance(activity).uid() ?: return@launch
            if (requestNotificationPermission.getRequestedKey(activity, uid).first() == true) return@launch
            val count = todoCreateCount.buildWorkRequest(activity, uid).first()
            if (count == null || count < 1) return@launch
            requestNotificationPermission.setRequestedKey(activity, uid, true)

//w            if (!NotificationPermissions.isNotificationGranted(activity)) {
//w                if (!NotificationPermissionUtil.requestNotificationPermission(
//w                        notificationPermissionLauncher,
//w                        activity
//w                    )
//w                ) {
//w                    return@launch
//w                }
//w                if (!notificationPermissionFlow.first()) return@launch
//w            }

            if (TodoReminderScheduler.alarmAccess(activity)) return@launch
            TodoReminderScheduler.requestAlarmPermission(activity)
            // Suspends until alarmAccessFlow emits; false ends the coroutine without restarting
            // the scheduler.
            if (!TodoReminderScheduler.alarmAccessFlow.first()) return@launch

            // The current time in milliseconds is the value emitted to request a scheduler
            // restart.
            todoReminder.requestRestartSchedulerFlow.emit(System.currentTimeMillis())
        }

        // The state values are read inside this content lambda, so the changes applyIntentExtras
        // makes on a new intent reach ComposeScreenContent.
        setScreenContent {
            ComposeScreenContent(
                onRefreshCalendar = { CalendarEventsRefresher(this@CalendarActivity)() },
                initialPage = initialPage.value, refreshKey = refreshKey.value, expandInbox = expandInbox.value,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Calling setIntent makes later getIntent calls return this intent instead of the launch
        // intent.
        setIntent(intent)
        applyIntentExtras(intent)
        // Unlike onCreate, every new intent is checked for a callback link.
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        todoViewModel.resetTodoSyncState(false)
        // The sync reset runs at once; the reload and the permission check run in separate
        // coroutines, so neither waits for the other.
        lifecycleScope.launch(Dispatchers.IO) { todoViewModel.fetchList() }
        lifecycleScope.launch { ensurePermissions() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(
            "calendarPermissionRequested",
            calendarPermissionRequested
        )
    }

    private suspend fun ensurePermissions() {
        val events = calendarEventRepository.eventsFlow.value
        // Only events starting more than three minutes from now still need a reminder.
        val hasRemindableEvents = events.any {
            // All-day events are skipped. An event starting at now plus 120000 ms gives now minus
            // 60000, which is not after now, so it does not count.
            !it.allDay &&
                (it.start - 180000L) >
                System.currentTimeMillis()
        }
        if (!hasRemindableEvents) return
//w        if (NotificationPermissions.isNotificationGranted(this)) return
        val uid = ConfigManager.getInstance(this).uid() ?: return
        // lifecycleScope runs on the main dispatcher, so this check and the assignment below
        // cannot interleave with another run.
        if (permissionCheckInProgress) return

        permissionCheckInProgress = true
        try {
            if (requestNotificationPermission.getRequestedKey(this, uid).first() == true) {
                return
            }

            // Once the key is set, later resumes for this uid return at the check above.
            requestNotificationPermission.setRequestedKey(this, uid, true)

//w            if (NotificationPermissionUtil.requestNotificationPermission(
//w                    notificationPermissionLauncher,
//w                    this
//w                )
//w            ) {
//w                notificationPermissionFlow.first()
//w            }
        } finally {
            // Runs on every exit, including the early return and cancellation, so the guard is
            // always cleared.
            permissionCheckInProgress = false
        }
    }
}

package com.lorleto.prirelia.common.ui.todo

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ConfigManager
import unnamed.TodoBaseActivity
import unnamed.TodoReminderScheduler
//w import unnamed.isNotificationGranted
import unnamed.requestNotificationPermission
import unnamed.todoCreateCount

@AndroidEntryPoint
class TodoActivity : TodoBaseActivity() {

    val viewModel by viewModels<TodoViewModel>()

    @Inject
    lateinit var todoReminder: TodoReminderScheduler

    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    // Carries the result of the notification permission request to the waiting coroutine
    private val permissionFlow = MutableSharedFlow<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel makes the lazy viewModels delegate create or fetch the view model
        // before the content and collectors use it.
        print(viewModel.hashCode())

        val completedId = intent.getStringExtra("todoId")
        viewModel.pendingCompletionId.value = completedId

        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        notificationPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->

                lifecycleScope.launch(Dispatchers.IO) {
                    // emit suspends, so it needs a coroutine. With no replay or buffer, a result
                    // emitted while nothing is collecting is dropped.
                    permissionFlow.emit(granted)
                }
            }

        setContent { TodoContent(activity = this) }

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.todoUpdates.collect {
                viewModel.fetchList()
            }
        }

        lifecycleScope.launch {

            val uid = ConfigManager.getInstance(this@TodoActivity).uid ?: return@launch

            val permissionRequestedFlow = requestNotificationPermission.getRequestedKey(
                context = this@TodoActivity,
                uid = uid
            )

            // The flag is kept per uid, so each user goes through this at most once. A null value
            // is treated as not yet asked.
            if (permissionRequestedFlow.first() == true) return@launch

            val createCount = todoCreateCount.buildWorkRequest(
                context = this@TodoActivity,
                name = uid
            ).first()

            // A null count, or any value below 1 such as 0, ends the flow without setting the
            // flag, so the check runs again on a later onCreate.
            if (createCount == null || createCount < 1) return@launch

            // The flag is set before any prompt, so the user is not asked again even if they
            // refuse.
            requestNotificationPermission.setRequestedKey(
                context = this@TodoActivity,
                uid = uid,
                requested = true
            )

//w            val isGranted = isNotificationGranted(
//w                context = this@TodoActivity
//w            )
//w
//w            if (!isGranted) {
//w
//w                val isRequestLaunched = requestNotificationPermission(
//w                    launcher = notificationPermissionLauncher,
//w                    context = this@TodoActivity
//w                )
//w
//w                // No result would ever arrive, so waiting on permissionFlow would suspend forever.
//w                if (!isRequestLaunched) return@launch
//w
//w                val accepted = permissionFlow.first()
//w
//w                if (!accepted) return@launch
//w            }

            val alarmAccess = TodoReminderScheduler.alarmAccess(
                context = this@TodoActivity
            )

            if (alarmAccess) return@launch

            TodoReminderScheduler.requestAlarmPermission(
                context = this@TodoActivity
            )

            // Takes the first value alarmAccessFlow delivers and goes on only if it is true.
            val granted = TodoReminderScheduler.alarmAccessFlow.first()

            if (!granted) return@launch

            todoReminder.requestRestartSchedulerFlow.emit(System.currentTimeMillis())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val completedId = intent.getStringExtra("todoId")
        viewModel.pendingCompletionId.value = completedId
    }

    override fun onResume() {
        super.onResume()

        // Sync state is reset without notifying the UI, then the list is reloaded off the main
        // thread each time the screen returns.
        viewModel.resetTodoSyncState(notifyUi = false)
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchList()
        }
    }
}

package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber
import unnamed.TodoReminderHelper.ReminderMode

class TodoReminderScheduler {
    /**
     * Shared flow with no replay, so a Long emitted while nothing collects is dropped.
     */
    val requestRestartSchedulerFlow = MutableSharedFlow<Long>()

    companion object {
        // True only between requestAlarmPermission opening settings and the next setRequestResult,
        // so each request reports at most once.
        var requestAccessAlarm: Boolean = false
        // Carries the access result after a permission request; with no replay, the value is lost
        // if nothing is collecting at that moment.
        val alarmAccessFlow = MutableSharedFlow<Boolean>()


        private const val TODO_ALARM_PREFERENCES = "todo_alarm_reminders"

        private const val TODO_REMINDER_RECEIVER_CLASS_NAME =
            "com.lorleto.prirelia.common.service.TodoReminderReceiver"

        private fun alarmPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                TODO_ALARM_PREFERENCES,
                0
            )
        }


        // Exact alarms need explicit permission from API 31 on; older versions always report
        // access.
        fun alarmAccess(context: Context): Boolean {
            val alarmManager =
                context.getSystemService("alarm") as AlarmManager
            return if (Build.VERSION.SDK_INT >= 31) {
                alarmManager.canScheduleExactAlarms()
            } else true
        }

        fun isAlarmReminderEnabled(
            context: Context,
            todoId: String
        ): Boolean {
            return alarmPreferences(context).getBoolean(todoId, false)
        }


        // Opens the system exact-alarm page for this package only on API 31 and later when access
        // is missing; otherwise it does nothing.
        fun requestAlarmPermission(context: Context) {
            if (Build.VERSION.SDK_INT >= 31 &&
                !(context.getSystemService("alarm") as AlarmManager)
                    .canScheduleExactAlarms()
            ) {
                requestAccessAlarm = true
                context.startActivity(
                    Intent(
                        "android.settings.REQUEST_SCHEDULE_EXACT_ALARM"
                    ).setData(Uri.parse("package:" + context.packageName))
                )
            }
        }

        fun setAlarmReminderEnabled(
            context: Context,
            todoId: String,
            enabled: Boolean
        ) {
            alarmPreferences(context).edit().putBoolean(todoId, enabled).apply()
        }

        // Emits the current access only if a request is outstanding, clearing the flag first so
        // repeated calls emit at most once.
        suspend fun setRequestResult(context: Context) {
            if (requestAccessAlarm) {
                requestAccessAlarm = false
                alarmAccessFlow.emit(
                    alarmAccess(context)
                )
            }
        }

    }

    /**
     * Matches the registered alarm because the PendingIntent is rebuilt with the same request
     * code, component and data.
     */
    private fun cancelScheduledTodoReminder(
        context: Context,
        todoId: String
    ) {
        val pending = todoReminderPendingIntent(context, todoId)
        (context.getSystemService("alarm") as AlarmManager)
            .cancel(pending)
    }

    private fun scheduleTodoReminder(
        context: Context,
        todo: TodoRecord
    ): Boolean {
        val id = todo.id
        if (todo.isCompleted) {
            DebugLog.logMessage(
                "scheduleTodoReminder skip: isCompleted id=$id",
                "OnPrireLia"
            )
            cancelScheduledTodoReminder(context, id)
            return true
        }

        val date = todo.date
        if (date == null) {
            DebugLog.logMessage(
                "scheduleTodoReminder skip: date=null id=$id",
                "OnPrireLia"
            )
            cancelScheduledTodoReminder(context, id)
            return true
        }

        val timeInMillis = date.time

        // Only a time strictly before now is skipped; a time equal to now is still scheduled.
        if (timeInMillis < System.currentTimeMillis()) {
            DebugLog.logMessage(
                buildString {
                    append("scheduleTodoReminder skip: time in past id=")
                    append(id)
                    append(" time=")
                    append(timeInMillis)
                    append(" now=")
                    append(System.currentTimeMillis())
                },
                "OnPrireLia"
            )
            cancelScheduledTodoReminder(context, id)
            return true
        }

        val alarmManager =
            context.getSystemService("alarm") as AlarmManager
        // Uses the string hash as request code. Ids that collide still get separate
        // PendingIntents, because their data URIs differ.
        val intId = getTodoIntId(id)
        val pending = todoReminderPendingIntent(context, id)
        val mode = TodoReminderHelper.todoReminderScheduleMode(isAlarmReminderEnabled = isAlarmReminderEnabled(context, id))
        try {
            when (mode) {
                ReminderMode.SYSTEM_ALARM -> {
                    val launchIntent = context.packageManager
                        .getLaunchIntentForPackage(context.packageName)
                    // With no launchable activity the alarm clock has nothing to show, and
                    // returning false stops the batch.
                    if (launchIntent == null) return false
                    launchIntent.setData(Uri.parse("prirelia://todo-alarm/$id"))
                    val showIntent = PendingIntent.getActivity(
                        context,
                        intId,
                        launchIntent,
                        201326592
                    )
                    // The show intent opens the app from the system's alarm-clock display; the
                    // broadcast fires at timeInMillis.
                    alarmManager.setAlarmClock(
                        AlarmManager.AlarmClockInfo(timeInMillis, showIntent),
                        pending
                    )
                }

                ReminderMode.EXACT_NOTIFICATION -> {
                    // Fires the same broadcast as the alarm-clock path, at the exact time, even
                    // while the device is idle.
                    alarmManager.setExactAndAllowWhileIdle(
                        0,
                        timeInMillis,
                        pending
                    )
                }
            }
        } catch (e: IllegalStateException) {
            // Matches the message case-sensitively. Only the concurrent-alarm limit turns into
            // false; any other IllegalStateException reaches the caller.
            if (e.message?.contains(
                    "Maximum limit of concurrent alarms",
                    ignoreCase = false
                ) == true
            ) {
                Timber.tag("OnPrireLia").w("scheduleTodoReminder alarm limit reached id=${todo.id}: ${e.message}")
                return false
            }
            throw e
        }

        DebugLog.logMessage(
            "scheduleTodoReminder registered id=$id intId=$intId fireAt=$timeInMillis " +
                    "alarmClock=${mode == ReminderMode.SYSTEM_ALARM}",
            "OnPrireLia"
        )
        return true
    }

    private fun todoReminderPendingIntent(
        context: Context,
        todoId: String
    ): PendingIntent {
        val intentId = getTodoIntId(todoId)
        val intent = Intent()
        intent.setClassName(
            context.packageName,
            TODO_REMINDER_RECEIVER_CLASS_NAME
        )
        intent.setData(todoReminderUri(todoId))
        intent.putExtra("todoId", todoId)
        return PendingIntent.getBroadcast(
            context,
            intentId,
            intent,
            201326592
        )
    }

    private fun todoReminderUri(todoId: String): Uri {
        return Uri.parse("prirelia://todo-reminder/$todoId")
    }


    /**
     * Also removes the mode flag, so a later schedule of this id reads false.
     */
    fun cancelTodoReminder(context: Context, todoId: String) {
        cancelScheduledTodoReminder(context, todoId)
        alarmPreferences(context).edit().remove(todoId).apply()
    }

    fun getTodoIntId(todoId: String): Int {
        return todoId.hashCode()
    }

    fun scheduleTodosReminder(context: Context, todos: List<TodoRecord>) {
        val todoCount = todos.size
        val hasAlarmAccess = alarmAccess(context)
        DebugLog.logMessage(
            "scheduleTodosReminder count=$todoCount alarmAccess=$hasAlarmAccess",
            "OnPrireLia"
        )
        if (alarmAccess(context)) {
            TodoReminderHelper.sortTodosByReminderTime(todos)
                .forEach {
                    if (!scheduleTodoReminder(context, it)) {
                        return
                    }
                }
        }
    }

    /** Schedules the signed-in user's upcoming todos' reminders again (asked when alarm access changed). */
    suspend fun restartScheduler(context: Context) {
        // Without a current user, nothing is rescheduled.
        val uid = ConfigManager.getInstance(context).currentUid() ?: return
        val todoDao = com.lorleto.prirelia.common.data.db.AppDatabase.getInstance(context).todoDao()
        scheduleTodosReminder(context, todoDao.findRemindableTodos(uid, System.currentTimeMillis()))
    }
}

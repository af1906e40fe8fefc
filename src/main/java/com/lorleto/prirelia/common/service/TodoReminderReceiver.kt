package com.lorleto.prirelia.common.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import unnamed.BaseBroadcastReceiver
import unnamed.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import androidx.core.app.NotificationCompat
import unnamed.QueuedWorkDrain
import unnamed.RingReminderTrigger
import unnamed.SettingKey
import unnamed.TodoDao2
import unnamed.TodoReminderScheduler
import unnamed.ConfigManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class TodoReminderReceiver : BaseBroadcastReceiver(), CoroutineScope {
    @Inject lateinit var todoDao: TodoDao2
    @Inject lateinit var todoReminder: TodoReminderScheduler
    @Inject lateinit var ringReminderVibration: RingReminderTrigger

    /**
     * Backs coroutineContext, so the launch inside onReceive runs in this scope.
     */
    val scope = MainScope()

    override val coroutineContext get() = scope.coroutineContext

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        val todoId = intent.getStringExtra("todoId") ?: return
        // The setting defaults to true, so reminders show unless the setting is turned off.
        if (!ConfigManager.getInstance(context)
                .getBoolean(SettingKey.TODO_NOTIFICATION, true)
        ) {
            return
        }

        // goAsync lets the coroutine outlive onReceive, and pendingResult must be finished later;
        // finishOnce does this in the finally block.
        val pendingResult = goAsync()
        val finished = AtomicBoolean(false)
        launch(Dispatchers.IO) {
            try {
                val todo = todoDao.selectTodoById(todoId)
                if (todo == null || todo.isCompleted) return@launch

                DebugLog.logMessage(
                    "todo notification ===> ${System.currentTimeMillis()} + ${todo.date?.let { it.time }}",
                    "OnPrireLia",
                )
                DebugLog.logMessage("todo notification $todo", "OnPrireLia")

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // This one flag chooses every alarm-versus-notification value below: ringtone
                // type, channel id, audio usage and category.
                val isAlarmReminder =
                    TodoReminderScheduler.isAlarmReminderEnabled(context, todoId)
                val ringtoneUri =
                    RingtoneManager.getDefaultUri(
                        if (isAlarmReminder) RingtoneManager.TYPE_ALARM else RingtoneManager.TYPE_NOTIFICATION,
                    )
                val notificationChannelId =
                    if (isAlarmReminder) "todo_alarm_channel" else "todo_channel"
                // Both channels share one display name. Recreating a channel with an existing id
                // does not change its sound, so the sound set here applies only when the channel
                // is first created.
                val channel =
                    NotificationChannel(
                        notificationChannelId,
                        "Todo Reminders",
                        NotificationManager.IMPORTANCE_HIGH,
                    )
                channel.setSound(
                    ringtoneUri,
                    AudioAttributes.Builder()
                        .setUsage(
                            if (isAlarmReminder) {
                                AudioAttributes.USAGE_ALARM
                            } else {
                                AudioAttributes.USAGE_NOTIFICATION
                            },
                        ).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build(),
                )
                notificationManager.createNotificationChannel(channel)

                val notificationId = todoReminder.getTodoIntId(todoId)
                val intent =
                    Intent(context, CalendarActivity::class.java).apply {
                        data = Uri.parse("prirelia://todo-reminder/$todoId")
                        putExtra("todoId", todoId)
                        putExtra("initialPage", 1)
                    }
                // notificationId is used only as the request code here. FLAG_UPDATE_CURRENT
                // replaces the extras of a matching PendingIntent, and FLAG_IMMUTABLE stops the
                // receiver from altering the intent.
                val contentIntent =
                    PendingIntent.getActivity(
                        context,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                val builder = NotificationCompat.Builder(context, notificationChannelId)
                builder.apply {
                    setSmallIcon(com.lorleto.prirelia.R.drawable.ic_notification)
                    setContentTitle(context.getString(com.lorleto.prirelia.R.string.todo_reminder))
                    setContentText(todo.content)
                    setContentIntent(contentIntent)
                    setCategory(if (isAlarmReminder) "alarm" else "reminder")

                    priority = NotificationCompat.PRIORITY_HIGH
                    setAutoCancel(true)
                }
                notificationManager.notify(
                    "todo-reminder:$todoId",
                    0,
                    builder.build(),
                )

                todo.date?.let { todoDate ->
                    val todoReminderTime = todoDate.time
                    ringReminderVibration.trigger(
                        triggerTime = todoReminderTime,
                        noteId =
                            "${ConfigManager.getInstance(context).uid}:todo:$todoId:$todoReminderTime",
                    )
                }
            } catch (e: Exception) {
                // Errors are only printed, and the finally block still finishes the broadcast.
                e.printStackTrace()
            } finally {
                finishOnce(finished, pendingResult)
            }
        }
    }

    companion object {
        // Finishes the pending broadcast at most once; a broadcast that is already finished is ignored.
        fun finishOnce(
            finished: AtomicBoolean,
            pendingResult: BroadcastReceiver.PendingResult,
        ) {
            // compareAndSet lets only the first caller through; every later call returns at once.
            if (!finished.compareAndSet(false, true)) return
            try {
                // This is invoked before finish, so it runs while the broadcast is still held
                // open.
                QueuedWorkDrain.invoke()
                pendingResult.finish()
            } catch (e: IllegalStateException) {
                // Other IllegalStateException messages are rethrown, and the flag stays set, so a
                // later call will not retry finishing.
                if (e.message != "Broadcast already finished") throw e
            }
        }
    }
}

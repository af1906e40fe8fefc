@file:JvmName("TodoWidgetDataKt")

package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

// The todo widget's data (the first commit lacks these; written from TodoGlanceWidget's and
// TodoWidgetReceiver's calls; TodoWidgetDataKt.kt is another rendering, on classes that stand
// nowhere): the signed-in user's todos, read again on each version bump and widget session update.

private val todoWidgetVersion = MutableStateFlow(0L)

/** Held while a widget's state changes. */
val todoWidgetMutex = Mutex()

/** Each widget's session: how often its state was updated; an update reads its todos again. */
val todoWidgetSessions = MutableStateFlow<Map<AppWidgetId, Long>>(emptyMap())

/** Asks every todo widget to read its todos again (the receiver's update and resize). */
fun bumpVersion() {
    todoWidgetVersion.update { it + 1 }
}

/** The sessions with [appWidgetId]'s counted once more. */
fun updatedSessions(appWidgetId: AppWidgetId, sessions: Map<AppWidgetId, Long>): Map<AppWidgetId, Long> =
    sessions + (appWidgetId to (sessions[appWidgetId] ?: 0L) + 1)

/** The widget's snapshot: the user's todos and inbox, again on each change of user, version or session. */
internal fun observeTodoWidgetSnapshot(context: Context, id: GlanceId, showCompleted: Boolean): Flow<TodoWidgetSnapshot> =
    combine(
        ConfigManager.getInstance(context).profileFlow.map { it?.uid },
        todoWidgetVersion,
        todoWidgetSessions.map { it[id] },
    ) { uid, _, _ -> uid }
        .map { uid -> loadTodoWidgetSnapshot(context, uid, showCompleted) }
        .flowOn(Dispatchers.IO)

/** Reads [uid]'s todos from the app's database; the inbox as the todo screen orders it. */
internal suspend fun loadTodoWidgetSnapshot(context: Context, uid: String?, showCompleted: Boolean): TodoWidgetSnapshot {
    if (uid == null) return TodoWidgetSnapshot(TodoWidgetData2())
    return try {
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val todos = component.getTodoDao().selectListByTopicId(uid)
        val inbox = prepareTaskList(todos, emptySet()).filter { showCompleted || !it.isCompleted }
        TodoWidgetSnapshot(TodoWidgetData2(uid = uid, todos = todos, inbox = inbox))
    } catch (e: Exception) {
        TodoWidgetSnapshot(TodoWidgetData2(uid = uid), error = true)
    }
}

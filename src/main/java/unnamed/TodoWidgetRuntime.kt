@file:JvmName("TodoWidgetDataKt")

package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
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
        .map { uid ->
            // The widget's stored choice (its settings, TodoWidgetSettingsActivity) comes with its todos.
            val selection = TodoWidgetData.readWidgetConfig(getAppWidgetState(context, PreferencesGlanceStateDefinition, id))
            loadTodoWidgetSnapshot(context, uid, showCompleted).copy(selection = selection)
        }
        // A check shows on the widget before it is stored (SetTodoWidgetCompletedAction).
        .combine(TodoWidgetOverrides.overrides.map { it[id].orEmpty() }) { snapshot, changed ->
            if (changed.isEmpty()) snapshot
            else snapshot.copy(data = snapshot.data.copy(inbox = snapshot.data.inbox.map { changed[it.id] ?: it }, todos = snapshot.data.todos.map { changed[it.id] ?: it }))
        }
        .flowOn(Dispatchers.IO)

/** Reads [uid]'s todos from the app's database; the inbox as the todo screen orders it, and the todo cards. */
internal suspend fun loadTodoWidgetSnapshot(context: Context, uid: String?, showCompleted: Boolean): TodoWidgetSnapshot {
    if (uid == null) return TodoWidgetSnapshot(TodoWidgetData2())
    return try {
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val todos = component.getTodoDao().selectListByTopicId(uid)
        val inbox = prepareTaskList(todos, emptySet()).filter { showCompleted || !it.isCompleted }
        // The user's todo cards, as the todo screen groups them (a card the settings may choose).
        val notes = component.getChatRepository().loadNotesByIds(todos.map { it.noteId }.filter { it.isNotBlank() }.distinct(), false)
        val cards = groupTasks(todos, notes.associateBy { it.id }).map { TodoWidgetCard(it.cardKey(), it.resolveTitle(), it.list) }
        TodoWidgetSnapshot(TodoWidgetData2(uid = uid, todos = todos, cards = cards, inbox = inbox))
    } catch (e: Exception) {
        TodoWidgetSnapshot(TodoWidgetData2(uid = uid), error = true)
    }
}

// The todo widget's check (written from SetTodoWidgetCompletedAction's calls).

/** The check's parameters (the names TodoLauncherUi gives them) and the lock its update holds. */
object TodoWidgetActions {
    val todoIdKey = ActionParameters.Key<String>("todoId")
    val uidKey = ActionParameters.Key<String>("todoUid")

    /** The widget's update lock, which a session update waits for (todoWidgetMutex). */
    val updateLock: Mutex get() = todoWidgetMutex
}

object TodoCompletionKeys {
    val completedKey = ActionParameters.Key<Boolean>("todoCompleted")
}

/** Completion states a widget shows before they are stored, by widget and todo id. */
object TodoWidgetOverrides {
    val overrides = MutableStateFlow<Map<GlanceId, Map<String, TodoRecord>>>(emptyMap())

    /** Asks the widgets to read their todos again. */
    fun markDirty() = bumpVersion()
}

/** Tells the todo widgets the todos changed. */
object TodoWidgetNotifier {
    fun notifyChanged(context: Context) = bumpVersion()
}

/** The signed-in account as the widget's check sees it: its session, user, owner and token. */
class AccountStores private constructor(private val config: ConfigManager) {
    val currentUser: Flow<UserProfile?> get() = config.profileFlow

    /** The session of [uid] while it is the signed-in account with a token; null otherwise. */
    fun sessionFor(uid: String): AccountSession? = if (config.uid() == uid && config.isLogin) AccountSession(uid) else null

    fun owner(): String? = config.uid()

    fun scope(): String = config.accessToken()

    companion object {
        fun of(context: Context) = AccountStores(ConfigManager.getInstance(context))
    }
}

/** A signed-in account's session; it is ready while the account still owns it with a token. */
class AccountSession(val uid: String) {
    fun prepare(owner: String?, token: String) {
        check(owner == uid && token.isNotEmpty())
    }
}

/** The flow's first value, or null when it ends without one. */
suspend fun <T> Flow<T>.firstValueOrNull(): T? = firstOrNull()

/** Draws every widget of this kind again. */
suspend fun GlanceAppWidget.refreshAll(context: Context) = updateAll(context)

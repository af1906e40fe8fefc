package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.action.actionStartActivity
import androidx.glance.background
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.glance.todo.SetTodoWidgetCompletedAction
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * A Glance widget whose state a change waits for before it is drawn again (the first commit
 * lacks it; written from TodoGlanceWidget, which overrides its wait).
 */
abstract class WidgetRefreshTarget(errorUiLayout: Int) : GlanceAppWidget(errorUiLayout) {
    open suspend fun awaitStateUpdate(appWidgetId: AppWidgetId) {}

    /** Draws the widget [id] again (its check's optimistic state). */
    suspend fun refresh(context: Context, id: GlanceId) = update(context, id)
}

/** The todo widget's stored state: Glance's preferences (written from TodoGlanceWidget's use). */
object TodoWidgetStateDefinition : GlanceStateDefinition<Preferences> by PreferencesGlanceStateDefinition

/** The keys of the extras a widget tap hands the calendar screen (TodoLauncherUi's). */
private val initialPageKey = ActionParameters.Key<Int>("initialPage")
private val expandInboxKey = ActionParameters.Key<Boolean>("expandInbox")

/**
 * The todo widget's face (written from TodoGlanceWidget's call; TodoLauncherUi's rows stand on
 * classes that stand nowhere): the signed-in user's todos of the kind the widget's settings chose
 * (the inbox unless chosen otherwise), the newest snapshot of [sessionFlow]. A tap opens the calendar on its todo page with the inbox expanded, or the app's
 * door (LauncherActivity) when nobody is signed in, as TodoLauncherUi sets it.
 */
@Composable
internal fun TodoWidgetContent(
    id: GlanceId,
    sessionFlow: StateFlow<TodoWidgetSnapshot>,
    snapshot: TodoWidgetSnapshot,
    context: Context,
    widgetId: Int,
) {
    val current by sessionFlow.collectAsState()
    val data = current.data
    // What the widget's settings chose: the inbox, now, today, someday or a card (TodoWidgetData.buildWidgetData).
    val shown = TodoWidgetData.buildWidgetData(data, current.selection, current.now)
    val title = when (shown.type) {
        WidgetType.INBOX -> context.getString(R.string.todo_inbox)
        WidgetType.NOW -> context.getString(R.string.todo_widget_now)
        WidgetType.TODAY -> context.getString(R.string.calendar_today)
        WidgetType.SOMEDAY -> context.getString(R.string.todo_widget_someday)
        WidgetType.CARD -> shown.title.orEmpty()
    }
    val open = if (data.uid == null) {
        actionStartActivity(LauncherActivity::class.java)
    } else {
        actionStartActivity(CalendarActivity::class.java, actionParametersOf(initialPageKey to 1, expandInboxKey to true))
    }
    Column(GlanceModifier.fillMaxSize().background(ColorProvider(Color.White)).padding(12.dp).clickable(open)) {
        Text(title, style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp))
        when {
            data.uid == null -> Text(context.getString(R.string.todo_widget_signed_out))
            shown.tasks.isEmpty() -> Text(context.getString(R.string.todo_widget_empty))
            else -> shown.tasks.take(12).forEach { todo ->
                // The check completes or reopens the todo (SetTodoWidgetCompletedAction); the text opens the app.
                Row(GlanceModifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(
                        if (todo.isCompleted) "\u2713 " else "\u25CB ",
                        GlanceModifier.clickable(
                            actionRunCallback<SetTodoWidgetCompletedAction>(
                                actionParametersOf(
                                    TodoWidgetActions.todoIdKey to todo.id,
                                    TodoWidgetActions.uidKey to todo.uid,
                                    TodoCompletionKeys.completedKey to !todo.isCompleted,
                                ),
                            ),
                        ),
                    )
                    Text(todo.content, GlanceModifier.defaultWeight().clickable(open))
                }
            }
        }
    }
}

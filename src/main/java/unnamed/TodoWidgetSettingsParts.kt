package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.glance.TodoWidgetReceiver
import com.lorleto.prirelia.common.glance.todo.TodoWidgetSettingsActivity
import kotlinx.coroutines.launch

/*
 * The todo widget's settings pieces that TodoWidgetSettingsActivity and TodoWidgetData call and
 * the first commit lacks, written from those calls.
 */

/** What a todo widget shows: its kind, the card's title, its todos in order, the card shown. */
data class WidgetState(
    val type: WidgetType,
    val title: String? = null,
    val tasks: List<TodoRecord> = emptyList(),
    val selectedCardKey: String? = null,
)

/** The widget's stored choice (its Glance preferences, TodoWidgetData's keys); the save is TodoWidgetSaveTask. */
class TodoWidgetConfigRepository(val context: Context) {
    /**
     * Stores [selection] for widget [id] while [uid] is the signed-in user (a card only for its
     * owner) and draws the widget again; false when the account changed or the widget is gone.
     */
    suspend fun save(id: GlanceId, uid: String?, selection: TodoWidgetSelection): Boolean =
        TodoWidgetSaveTask(this, id, uid, selection).run()

    /** Whether [appWidgetId] is still a placed todo widget. */
    fun isWidgetActive(appWidgetId: Int): Boolean =
        appWidgetId in AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, TodoWidgetReceiver::class.java))
}

/** The settings screen (the Kotlin form of TodoWidgetSettingsContent's lambdas): a tap saves the kind; back closes it, after a save that runs. */
@Composable
fun TodoWidgetSettingsContent(activity: TodoWidgetSettingsActivity, id: GlanceId) {
    val snapshot = activity.widgetState.value
    TodoWidgetSettingsPage(
        snapshot,
        activity.loading.value,
        activity.saving.value,
        onDismiss = { if (activity.loading.value) activity.finishWhenDone = true else activity.finish() },
        onSelect = { selection ->
            if (snapshot != null && !activity.loading.value) {
                activity.setLoading(true)
                activity.lifecycleScope.launch { activity.SaveAndCloseJob(id, selection, snapshot).run() }
            }
        },
    )
}

/** The page: the inbox, now, today, someday and the user's cards, the widget's choice marked; a word when a save failed. */
@Composable
internal fun TodoWidgetSettingsPage(
    snapshot: TodoWidgetSnapshot?,
    loading: Boolean,
    failed: Boolean,
    onDismiss: () -> Unit,
    onSelect: (TodoWidgetSelection) -> Unit,
) {
    androidx.activity.compose.BackHandler(onBack = onDismiss)
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.todo_widget_settings_title), Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.quick_open_widget_config_close)) }
        }
        if (failed) Text(stringResource(R.string.widget_settings_changes_saved), color = Color(0xFFB3261E))
        if (snapshot == null) return@Column
        val chosen = snapshot.selection
        val uid = snapshot.data.uid
        val kinds = listOf(
            WidgetType.INBOX to R.string.todo_inbox,
            WidgetType.NOW to R.string.todo_widget_now,
            WidgetType.TODAY to R.string.calendar_today,
            WidgetType.SOMEDAY to R.string.todo_widget_someday,
        )
        kinds.forEach { (type, label) ->
            TextButton(enabled = !loading && uid != null, onClick = { onSelect(TodoWidgetSelection(type)) }) {
                Text(stringResource(label), fontWeight = if (chosen.type == type) FontWeight.Bold else null)
            }
        }
        snapshot.data.cards.forEach { card ->
            TextButton(
                enabled = !loading,
                onClick = { onSelect(TodoWidgetSelection(WidgetType.CARD, card.key, uid, card.items.mapTo(LinkedHashSet()) { it.id })) },
            ) {
                Text(card.title, fontWeight = if (chosen.type == WidgetType.CARD && chosen.cardKey == card.key) FontWeight.Bold else null)
            }
        }
    }
}

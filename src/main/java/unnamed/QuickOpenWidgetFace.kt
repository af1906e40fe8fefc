package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity

/*
 * The quick-open widget's face pieces that its composables (QuickOpenWidgetComposables.kt) call and
 * the first commit lacks, written from those calls: the widget's state, its body (the target's
 * header with the settings button, and one chip a note), a chip's text, the settings button's word,
 * and the intent a tap hands the app's door (the extras MainActivity's quick-open handler reads).
 */

/**
 * What the quick-open widget shows: the signed-in user (null: signed out), the type and target it
 * opens (null: none chosen), the refresh generation it was built in, the target's notes, whether
 * topics show in the sidebar, and whether the chosen target is gone.
 */
data class QuickOpenModel(
    val uid: String?,
    val type: QuickOpenType,
    val target: QuickOpenTarget?,
    val emittedAtMillis: Long,
    val items: List<QuickOpenTarget>,
    val isTopicAvailable: Boolean,
    val isUnavailable: Boolean = false,
)

/** The intents of the widget's taps: the app's door with the extras of the quick-open request. */
object QuickOpenIntents {
    fun create(context: Context, uid: String?, type: QuickOpenType, target: String?, noteId: String?, widgetId: Int): Intent =
        Intent().setComponent(ComponentName(context, LauncherActivity::class.java))
            // PendingIntents match on action and data, so each widget and note gets its own.
            .setAction("${context.packageName}.QUICK_OPEN.$widgetId")
            .setData(Uri.parse("prirelia-widget://quick-open/$widgetId/${noteId.orEmpty()}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("quick_open_widget", true)
            .putExtra("quick_open_owner", uid)
            .putExtra("quick_open_type", type.name)
            .putExtra("quick_open_target", target)
            .putExtra("quick_open_note", noteId)
            .putExtra("quick_open_widget_id", widgetId)
}

/**
 * The compact layout shows the target's icon and name (the whole widget opens it); the full one a
 * header that opens the target, the settings button, and the target's notes or a hint.
 */
@Composable
fun QuickOpenWidgetBody(
    compact: Boolean,
    state: QuickOpenModel,
    chipHeight: Float,
    openAction: Action,
    context: Context,
    widgetId: Int,
    tagWidth: Float,
    tight: Boolean,
    configAction: Action,
) {
    val target = state.target
    val showsHint = state.uid == null || target == null || state.isUnavailable ||
        (state.type == QuickOpenType.TOPIC && !state.isTopicAvailable) || state.items.isEmpty()
    val header: @Composable () -> Unit = {
        TargetIcon(state.type, target?.emoji)
        Text(
            target?.name.orEmpty(),
            modifier = GlanceModifier.padding(start = 8.dp),
            style = TextStyle(color = secondaryColors, fontSize = 15.sp, fontWeight = FontWeight.Medium),
            maxLines = 1,
        )
    }
    if (compact) {
        Column(GlanceModifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) { header() }
            if (showsHint) QuickOpenHint(state)
        }
        return
    }
    Column(GlanceModifier.fillMaxSize().padding(12.dp)) {
        Row(GlanceModifier.fillMaxWidth().height(chipHeight.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(GlanceModifier.defaultWeight().clickable(openAction), verticalAlignment = Alignment.CenterVertically) { header() }
            QuickOpenActionButton(configAction)
        }
        if (showsHint) {
            QuickOpenHint(state)
        } else {
            LazyColumn {
                items(state.items.size, TagHashLambda(state.items)) { index ->
                    TagItemLambda(state.items, context, state, widgetId, tagWidth, !tight)(this, index)
                }
            }
        }
    }
}

/** A note's chip: its title, smaller in the narrow layout. */
@Composable
fun TagChipContent(isCompact: Boolean, item: QuickOpenTarget, context: Context) {
    Text(
        item.name,
        style = TextStyle(color = secondaryColors, fontSize = if (isCompact) 13.sp else 15.sp),
        maxLines = 1,
    )
}

/** The settings button's word. */
@Composable
fun QuickOpenActionIcon(context: Context) {
    Text(context.getString(R.string.quick_open_widget_settings), style = TextStyle(color = accentColors, fontSize = 13.sp))
}

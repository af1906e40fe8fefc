package unnamed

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.google.gson.Gson
import com.lorleto.prirelia.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

/*
 * The quick-open widget's pieces that its widget, its data (TagRepository, saveQuickOpenWidget)
 * and its configuration screen (QuickOpenWidgetConfigActivity) call and the first commit lacks,
 * written from those calls.
 */

/** What the widget holds in its Glance state (TagRepository.updateNoteSettings): owner, type, target id. */
object QuickOpenKeys {
    val SELECTED_ID = stringPreferencesKey("quick_open_owner")
    val SELECTED_TYPE = stringPreferencesKey("quick_open_type")
    val SELECTED_LABEL = stringPreferencesKey("quick_open_target")

    /** A setting that holds a JSON list of strings (the topic order, the priority tags); empty when none or unreadable. */
    fun readList(key: SettingKey, settings: List<UserSetting>?): List<String> {
        val value = settings?.lastOrNull { it.key == key.value }?.value ?: return emptyList()
        return runCatching { Gson().fromJson(value, Array<String>::class.java)?.toList() }.getOrNull().orEmpty()
    }
}

/** The user's settings, when [uid] is the signed-in user whose settings this store holds; else null. */
fun ConfigManager.userSettings(uid: String): List<UserSetting>? = if (uid == this.uid) settingsFlow.value else null

/** What TagRepository loads: the choices, the user's topics and tags, whether the user's settings were there. */
data class QuickOpenSnapshot(
    val options: QuickOpenOptions,
    val topics: List<TopicRecord>,
    val tags: List<TagInfo>,
    val settingsLoaded: Boolean,
)

/** One save of a widget's choice at a time (saveQuickOpenWidget). */
object QuickOpenWidgetLock {
    val mutex = Mutex()
}

/**
 * The widget's state: the signed-in user, the type and target its Glance state holds for that
 * user (none when it holds another user's), whether the target is still among the user's
 * choices, and the target's notes (a folder's notes, a topic's tags' notes, a tag's notes),
 * pinned first, then the newest, each named as the first commit's note card names it (its display
 * title, or with none the preview text the card then leads with).
 */
internal suspend fun buildQuickOpenModelSuspend(tagRepository: TagRepository, calendarNavigator: GlanceId): QuickOpenModel {
    val snapshot = tagRepository.launchLoad()
    val options = snapshot.options
    val uid = options.uid
    val state = getAppWidgetState(tagRepository.appContext, PreferencesGlanceStateDefinition, calendarNavigator)
    val type = QuickOpenType.entries.firstOrNull { it.name == state[QuickOpenKeys.SELECTED_TYPE] } ?: QuickOpenType.FOLDER
    val targetId = state[QuickOpenKeys.SELECTED_LABEL]?.takeIf { uid != null && state[QuickOpenKeys.SELECTED_ID] == uid }
    if (uid == null || targetId == null || (type == QuickOpenType.TOPIC && !options.topicsEnabled)) {
        return QuickOpenModel(uid, type, null, 0, emptyList(), options.topicsEnabled)
    }
    val target = options.targets[type].orEmpty().firstOrNull { it.id.equals(targetId, ignoreCase = type == QuickOpenType.TAG) }
        ?: return QuickOpenModel(uid, type, null, 0, emptyList(), options.topicsEnabled, isUnavailable = true)
    val notes = EntryPointAccessors.fromApplication(tagRepository.appContext, TodoWidgetEntryPoint::class.java).todoRepository()
    val found = when (type) {
        QuickOpenType.FOLDER -> notes.getNotesInFolder(uid, target.id)
        else -> {
            val tags = if (type == QuickOpenType.TAG) listOf(target.id) else snapshot.topics.firstOrNull { it.id == target.id }?.tags.orEmpty()
            val ids = notes.getTags(uid, true).filter { info -> tags.any { it.equals(info.tag, ignoreCase = true) } }.flatMap { it.noteIds }
            notes.getNotesByIds(ids.distinct(), false)
        }
    }
    val items = found.sortedWith(compareByDescending<NoteRecord> { it.isPinned }.thenByDescending { it.updateTime })
        .map { QuickOpenTarget(type, it.id, it.getDisplayTitle(tagRepository.appContext).ifEmpty { it.getPreviewText(tagRepository.appContext) }) }
    return QuickOpenModel(uid, type, target, 0, items, options.topicsEnabled)
}

/** The widget's content: the newest state of [state] drawn by the face. */
@Composable
fun QuickOpenContent(id: GlanceId, state: StateFlow<Any>, context: Context, widgetId: Int) {
    WidgetTelemetry.Content("quick_open", id)
    val model by state.collectAsState()
    QuickOpenWidget(model as QuickOpenModel, widgetId)
}

/**
 * The widget's configuration screen: the user's folders, tags and topics (topics while the
 * sidebar shows them), the widget's current target marked; a tap saves it (while no save runs).
 */
@Composable
fun QuickOpenWidgetConfigScreen(
    model: QuickOpenConfigModel?,
    saving: Boolean,
    empty: Boolean,
    onDismiss: () -> Unit,
    onSelect: (QuickOpenType, String) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background)).padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.quick_open_widget_config_title), Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.quick_open_widget_config_close)) }
        }
        if (empty) Text(stringResource(R.string.quick_open_widget_config_empty))
        val options = model?.options ?: return@Column
        val sections = listOf(QuickOpenType.FOLDER to R.string.sidebar_folders, QuickOpenType.TAG to R.string.sidebar_tags) +
            if (options.topicsEnabled) listOf(QuickOpenType.TOPIC to R.string.sidebar_topics) else emptyList()
        sections.forEach { (type, title) ->
            Text(stringResource(title), Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold)
            options.targets[type].orEmpty().forEach { target ->
                val chosen = model.snapshot.type == type && model.snapshot.target?.id == target.id
                TextButton(enabled = !saving, onClick = { onSelect(type, target.id) }) {
                    Text(listOfNotNull(target.emoji, target.name).joinToString(" "), fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }
}

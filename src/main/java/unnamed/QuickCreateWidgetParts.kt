package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/*
 * The quick-create widget's pieces that its widget, loader (QuickCreateWidgetLoader) and face
 * (QuickCreateWidget2) call and the first commit lacks, written from those calls.
 */

/** The widget's choice: the user it was made for, the type of its target, the target's id (none: a plain note). */
data class QuickCreateWidgetConfig(
    val uid: String?,
    val type: QuickOpenType = QuickOpenType.FOLDER,
    val value: String? = null,
)

/** One load of a quick-create widget at a time. */
val quickCreateWidgetMutex = Mutex()

/** The last choice each placed widget was loaded with, by widget id. */
val widgetConfigs = ConcurrentHashMap<Int, QuickCreateWidgetConfig>()

private val OWNER = stringPreferencesKey("quick_create_owner")
private val TYPE = stringPreferencesKey("quick_create_type")
private val VALUE = stringPreferencesKey("quick_create_target")

/** Set once the widget's choice was saved (by its settings or the seed of a new widget). */
fun initializedKey(): Preferences.Key<Boolean> = booleanPreferencesKey("quick_create_initialized")

suspend fun widgetPreferences(context: Context, id: GlanceId): Preferences =
    getAppWidgetState(context, PreferencesGlanceStateDefinition, id)

/** The widget's data: the signed-in user's folders, tags and topics (the quick-open choices), its state and the database. */
class QuickCreateWidgetStore(val context: Context) {
    val widgetManager = GlanceAppWidgetManager(context)
    internal val cache = QuickOpenBindingStore(context)
    val database: AppDatabase get() = AppDatabase.getInstance(context)

    suspend fun loadData(): QuickOpenOptions = TagRepository(context).launchLoad().options

    fun currentUid(): String? = ConfigManager.getInstance(context).uid?.takeIf { it.isNotBlank() }

    fun configFrom(preferences: Preferences) = QuickCreateWidgetConfig(
        preferences[OWNER],
        QuickOpenType.entries.firstOrNull { it.name == preferences[TYPE] } ?: QuickOpenType.FOLDER,
        preferences[VALUE],
    )

    suspend fun saveConfig(id: GlanceId, config: QuickCreateWidgetConfig) {
        updateAppWidgetState(context, id) { prefs ->
            if (config.uid == null) prefs.remove(OWNER) else prefs[OWNER] = config.uid
            prefs[TYPE] = config.type.name
            if (config.value == null) prefs.remove(VALUE) else prefs[VALUE] = config.value
            prefs[initializedKey()] = true
        }
    }
}

/** A new widget's choice for the signed-in user: no target, a plain note. */
fun defaultConfig(data: QuickOpenOptions) = QuickCreateWidgetConfig(data.uid)

/** The user's target that [config] names (a tag whatever its case), while it was made for that user. */
fun selectedOption(config: QuickCreateWidgetConfig, data: QuickOpenOptions): QuickOpenTarget? {
    if (config.uid == null || config.uid != data.uid || config.value == null) return null
    return data.targets[config.type].orEmpty().firstOrNull { it.id.equals(config.value, ignoreCase = config.type == QuickOpenType.TAG) }
}

/** Where a note made from the widget goes: into the folder, with the tag, or with the topic's tags. */
fun optionPreview(selected: QuickOpenTarget?, topicTags: List<String>): CurrentCreateContext = when (selected?.type) {
    QuickOpenType.FOLDER -> CurrentCreateContext(parentId = selected.id)
    QuickOpenType.TAG -> CurrentCreateContext(tags = listOf(selected.id))
    QuickOpenType.TOPIC -> CurrentCreateContext(tags = topicTags)
    null -> CurrentCreateContext()
}

/** The widget reads the user's notes only while someone is signed in. */
fun hasWidgetAccess(context: Context): Boolean = ConfigManager.getInstance(context).uid?.isNotBlank() == true

/**
 * The tag a bound tag was renamed to: among the tags not known at binding time, the one that
 * shares the most notes with the bound tag's notes; none when no tag shares a note or two tie.
 */
fun matchRenamedTag(tag: String, noteIds: Set<String>, knownTags: Set<String>, notesByTag: Map<String, Set<String>>): String? {
    val known = knownTags.map { it.lowercase() }.toSet() + tag.lowercase()
    val shared = notesByTag.filterKeys { it.lowercase() !in known }
        .mapValues { (_, ids) -> ids.count { it in noteIds } }
        .filterValues { it > 0 }
    val best = shared.values.maxOrNull() ?: return null
    return shared.filterValues { it == best }.keys.singleOrNull()
}

/** The ids of the user's live notes that carry a tag (on the note or on one of its memos), whatever its case. */
class TagNoteIndex(private val memoDao: MemoDaoBase, private val noteDao: NoteDaoBase) {
    @Suppress("UNCHECKED_CAST")
    suspend fun noteIdsFor(uid: String, tag: String): Set<String> = (noteDao.rawQueryIds(
        SimpleSQLiteQuery(
            """
            SELECT n.id FROM note n, json_each(n.tags) j
            WHERE n.uid = ? AND n.type = 'note' AND n.is_trashed = 0 AND lower(j.value) = lower(?)
            UNION
            SELECT n.id FROM memo m JOIN note n ON n.id = m.note_id, json_each(m.tags) j
            WHERE m.uid = ? AND n.uid = ? AND n.type = 'note' AND n.is_trashed = 0 AND lower(j.value) = lower(?)
            """.trimIndent(),
            arrayOf<Any?>(uid, tag, uid, uid, tag),
        )
    ) as List<String>).toSet()
}

/** The widget's snapshot, loaded again on each refresh generation and sign-in change (stamped with the generation). */
fun observeQuickCreateWidgetSnapshot(context: Context, id: GlanceId): Flow<QuickCreateSnapshot> {
    val store = QuickCreateWidgetStore(context.applicationContext)
    val uidFlow = ConfigManager.getInstance(context.applicationContext).userFlow
        .map { profile -> profile?.uid?.takeUnless { it.isBlank() } }
        .distinctUntilChanged()
    return combine(generation, uidFlow) { generation, _ -> generation }
        .transformLatest { generation ->
            emit(withContext(Dispatchers.IO) { QuickCreateWidgetLoader(store, id).load() }.copy(revision = generation))
        }
}

/** The face's body: the target (its icon and name, or a plain note's word) and the settings button; signed out, a word to sign in. */
@Composable
fun QuickCreateWidgetBody(snapshot: QuickCreateSnapshot, configAction: Action, context: Context) {
    val target = snapshot.target
    Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (target != null) TargetIcon(target.type, target.emoji)
        Text(
            target?.name ?: context.getString(R.string.quick_create_widget_new_note),
            GlanceModifier.defaultWeight().padding(start = 8.dp),
            style = TextStyle(color = QuickCreateWidget2.lightGradient, fontSize = 15.sp, fontWeight = FontWeight.Medium),
            maxLines = 1,
        )
        Text(context.getString(R.string.quick_open_widget_settings), GlanceModifier.clickable(configAction).padding(8.dp), style = TextStyle(color = accentColors, fontSize = 13.sp))
    }
    if (snapshot.uid == null) {
        Text(context.getString(R.string.quick_open_widget_sign_in), style = TextStyle(color = tertiaryColors, fontSize = 12.sp), maxLines = 3)
    }
}

/** The settings screen's frame: its content centred over a dimmed screen; back dismisses it. */
@Composable
fun DayNightIcon3(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    BackHandler(onBack = onDismiss)
    Box(Modifier.fillMaxSize().background(Color(0x66000000)), contentAlignment = androidx.compose.ui.Alignment.Center) {
        Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally, content = content)
    }
}

/**
 * The settings screen's page: a plain note and the user's folders, tags and topics (topics while
 * the sidebar shows them), the widget's current choice marked; a tap saves it (while no save runs).
 */
@Composable
fun QuickCreateMetadataGridRoot2(
    previewConfig: QuickCreateConfigModel,
    isLoading: Boolean,
    enablePreviewInteraction: Boolean,
    onDone: (QuickCreateWidgetConfig) -> Unit,
    onCancel: () -> Unit,
) {
    val options = previewConfig.options
    val chosen = previewConfig.snapshot.target
    val enabled = enablePreviewInteraction && !isLoading
    Column(Modifier.verticalScroll(rememberScrollState())) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Text(stringResource(R.string.quick_create_widget_config_title), Modifier.weight(1f), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            TextButton(onClick = onCancel) { androidx.compose.material3.Text(stringResource(R.string.quick_open_widget_config_close)) }
        }
        TextButton(enabled = enabled, onClick = { onDone(QuickCreateWidgetConfig(options.uid)) }) {
            androidx.compose.material3.Text(stringResource(R.string.quick_create_widget_new_note), fontWeight = if (chosen == null) androidx.compose.ui.text.font.FontWeight.Bold else null)
        }
        val sections = listOf(QuickOpenType.FOLDER to R.string.sidebar_folders, QuickOpenType.TAG to R.string.sidebar_tags) +
            if (options.topicsEnabled) listOf(QuickOpenType.TOPIC to R.string.sidebar_topics) else emptyList()
        sections.forEach { (type, title) ->
            androidx.compose.material3.Text(stringResource(title), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            options.targets[type].orEmpty().forEach { target ->
                TextButton(enabled = enabled, onClick = { onDone(QuickCreateWidgetConfig(options.uid, type, target.id)) }) {
                    androidx.compose.material3.Text(
                        listOfNotNull(target.emoji, target.name).joinToString(" "),
                        fontWeight = if (chosen?.type == type && chosen.id == target.id) androidx.compose.ui.text.font.FontWeight.Bold else null,
                    )
                }
            }
        }
    }
}

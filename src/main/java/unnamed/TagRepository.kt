/*
 * Builds the quick-open sidebar data for the signed-in user and stores a widget's chosen target in
 * its Glance state. loadSidebarItems reads non-archived folder records, a saved order list and
 * user settings, then runs a SQL count of tags across notes and memos. It combines these into
 * three groups, FOLDER, TAG and TOPIC, inside a QuickOpenSnapshot. launchLoad resolves the current
 * uid and runs this load on the IO dispatcher. updateNoteSettings writes the selected id, type and
 * label to a widget's preferences only when they changed.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition

class TagRepository(context: Context) {
    internal val appContext = context.applicationContext
    val topicStore = GlanceAppWidgetManager(context)
    internal val preferenceStore = QuickOpenBindingStore(context)

    companion object {
        // The empty options have a null uid, an empty list for every QuickOpenType and a false
        // flag.
        fun emptyResult(): QuickOpenOptions = QuickOpenOptions(
            null,
            QuickOpenType.entries.associateWith { emptyList<QuickOpenTarget>() },
            false
        )
    }

    internal suspend fun getCurrentUid(): String? {
        val info = ConfigManager.getInstance(appContext).userFlow.value
        // A blank uid is treated like no user, so callers get null.
        return info?.uid?.takeIf { uid -> uid.isNotBlank() }
    }

    internal suspend fun loadSidebarItems(preferredUid: String?): QuickOpenSnapshot {
        // Without a uid the method returns an empty snapshot and never opens the database.
        val uid = preferredUid ?: return QuickOpenSnapshot(
            emptyResult(),
            emptyList(),
            emptyList(),
            false
        )
        val folderItems = AppDatabase.getInstance(appContext).tagDao().selectByPrefix(uid).filter { !it.isArchived }
        val preferenceItems = ConfigManager.getInstance(appContext).userSettings(uid)
        val orderItems = QuickOpenKeys.readList(SettingKey.TOPIC_ORDER, preferenceItems).withIndex()
        // The saved order becomes a value-to-position map, so [b, a] gives b→0 and a→1; with
        // duplicates such as [a, b, a], the last position wins and a→2.
        val orderMap = orderItems.associate { it.value to it.index }
        val topicItems = folderItems.sortedWith(TopicNameComparator(TopicIndexComparator(LinkedHashMap(orderMap))))
        val memoDao = AppDatabase.getInstance(appContext).memoDao()
        val tagDao = AppDatabase.getInstance(appContext).tagDao()
        // Tags from each note and from memos on that note are combined. Only non-trashed notes of
        // type note count, and the uid is bound three times. Non-text and blank tags are dropped,
        // and case variants are grouped together. Each tag is counted by distinct notes and sorted
        // by count, then name; note_ids is always the literal '[]'.
        val tagQuery = SimpleSQLiteQuery(
            """
            SELECT tag, COUNT(DISTINCT note_id) AS num,
                   '[]' AS note_ids
            FROM (
                SELECT n.id AS note_id, j.value AS tag
                FROM note n, json_each(n.tags) j
                WHERE n.uid = ? AND n.type = 'note' AND n.is_trashed = 0
                UNION ALL
                SELECT n.id AS note_id, j.value AS tag
                FROM memo m JOIN note n ON n.id = m.note_id, json_each(m.tags) j
                WHERE m.uid = ? AND n.uid = ? AND n.type = 'note' AND n.is_trashed = 0
            )
            WHERE typeof(tag) = 'text' AND TRIM(tag) != ''
            GROUP BY lower(tag) ORDER BY num DESC, tag ASC
            """.trimIndent(), arrayOf(uid, uid, uid)
        )
        // The raw query result is cast to List<TagInfo> without a runtime check of its elements.
        @Suppress("UNCHECKED_CAST") val orderedTags = tagDao.rawQuery(tagQuery) as List<TagInfo>
        val priorityTagValue = QuickOpenKeys.readList(SettingKey.PRIORITY_TAGS, preferenceItems)
        val priorityTags =
            priorityTagValue + orderedTags.map { it.tag }
        val folderTags = mutableListOf<String>()
        folderItems.forEach { folderTags += it.tags ?: emptyList() }
        val optionTags = priorityTags + folderTags
        // Priority tags come first, then query order, then folder tags. Dropping duplicates
        // case-insensitively keeps the first spelling, so a priority "Work" hides a later "work".
        val sortedOptionTags =
            optionTags.filter { !it.isBlank() }.distinctBy { it.lowercase() }
        // 未设置时默认显示侧边栏主题
        val topicEnabled = if (preferenceItems != null) {
            preferenceItems.firstOrNull { it.key == SettingKey.IS_SHOW_SIDEBAR_TOPICS.value }
                ?.value?.toBooleanStrictOrNull() ?: true
        } else {
            false
        }
        // Folder records with type 1 become FOLDER targets; all other types become TOPIC targets,
        // but only while topics are enabled.
        val selectedTopicType =
            topicItems.filter { it.type == 1 }.map { subject ->
                QuickOpenTarget(
                    QuickOpenType.FOLDER,
                    subject.id,
                    subject.name,
                    subject.emoji
                )
            }.let { QuickOpenType.FOLDER to it }
        // A tag target uses the tag text as both its id and its label, with no emoji.
        val tagTopicType = sortedOptionTags.map { tag ->
            QuickOpenTarget(
                QuickOpenType.TAG,
                tag,
                tag,
                null
            )
        }.let { QuickOpenType.TAG to it }
        val topicTopicType =
            if (topicEnabled) topicItems.filter { it.type != 1 }.map { subject ->
                QuickOpenTarget(
                    QuickOpenType.TOPIC,
                    subject.id,
                    subject.name,
                    subject.emoji
                )
            } else {
                emptyList()
            }.let { QuickOpenType.TOPIC to it }
        // The snapshot carries the unsorted folderItems rather than topicItems, and its last flag
        // records whether user settings existed.
        return QuickOpenSnapshot(
            QuickOpenOptions(
                uid,
                mapOf(selectedTopicType, tagTopicType, topicTopicType),
                topicEnabled
            ),
            folderItems,
            orderedTags,
            preferenceItems != null
        )
    }

    internal suspend fun updateNoteSettings(
        widgetId: GlanceId,
        useSortedKey: String,
        defaultSortable: QuickOpenType,
        defaultEditor: String?
    ) {
        val state = getAppWidgetState(appContext, PreferencesGlanceStateDefinition, widgetId)
        // When the stored id, type and label already match, no write happens. A missing label key
        // equals a null defaultEditor, so that pair also counts as unchanged.
        if (state[QuickOpenKeys.SELECTED_ID] == useSortedKey && state[QuickOpenKeys.SELECTED_TYPE] == defaultSortable.name && state[QuickOpenKeys.SELECTED_LABEL] == defaultEditor) {
            return
        }
        updateAppWidgetState(appContext, widgetId) { prefs ->
            prefs[QuickOpenKeys.SELECTED_ID] = useSortedKey
            prefs[QuickOpenKeys.SELECTED_TYPE] = defaultSortable.name
            // A null label removes the key rather than storing a value, which keeps the equality
            // check above consistent.
            if (defaultEditor == null) prefs.remove(QuickOpenKeys.SELECTED_LABEL) else prefs[QuickOpenKeys.SELECTED_LABEL] = defaultEditor
        }
    }

    suspend fun launchLoad() = withContext(Dispatchers.IO) {
        loadSidebarItems(getCurrentUid())
    }

    /**
     * Builds a model for the given id and type, with null, zero, empty and false defaults for the
     * remaining fields.
     */
    private fun createNode(id: String, type: QuickOpenType): QuickOpenModel = QuickOpenModel(
        id, type,
        null,
        0, emptyList(),
        false
    )

}

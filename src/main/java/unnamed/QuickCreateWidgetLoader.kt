/*
 * Builds the snapshot a quick-create widget renders. Under a shared mutex it loads account data
 * and this widget's preferences, seeds a default config on first run, and picks the selected
 * option. For a tag selection it prefers the widget's cached binding and, if that tag no longer
 * matches an option, tries to recover it from the notes it was attached to. A resolved tag is
 * written back to preferences and the cache with a fresh note-id snapshot. The current uid is
 * re-read after slow steps, and a changed account yields a snapshot with no selection.
 */
package unnamed

import androidx.glance.GlanceId
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.cancellation.CancellationException

class QuickCreateWidgetLoader(
    private val repository: QuickCreateWidgetStore,
    private val widgetInput: GlanceId,
) {
    suspend fun load(): QuickCreateSnapshot = quickCreateWidgetMutex.withLock {
        // Declared outside the try so the error path can return the config as far as it was built.
        var config = QuickCreateWidgetConfig(null)
        try {
            val data = repository.loadData()
            val preferences = widgetPreferences(repository.context, widgetInput)
            config = repository.configFrom(preferences)
            // Seed the widget from the account data until it has been configured once
            if (preferences[initializedKey()] != true && data.uid != null) {
                config = defaultConfig(data)
                // If the account changed after loadData, this throws before the default is saved,
                // and the generic catch turns it into an error snapshot.
                check(repository.currentUid() == data.uid)
                repository.saveConfig(widgetInput, config)
            }
            val appWidgetId = repository.widgetManager.getAppWidgetId(widgetInput)
            // Records the config as it stands here, before any tag from the cache or rename
            // recovery is applied.
            widgetConfigs[appWidgetId] = config
            val tagOptions = data.targets[QuickOpenType.TAG] ?: emptyList()
            // Tag recovery runs only when the stored config belongs to the loaded account and
            // names a tag.
            if (config.uid == data.uid && data.uid != null &&
                config.type == QuickOpenType.TAG && config.value != null
            ) {
                // A binding cached for a different uid is ignored.
                val cached = repository.cache.getBinding(appWidgetId)?.takeIf { it.uid == data.uid }
                if (cached != null) {
                    config = config.copy(value = cached.tag)
                }
                // The cached tag no longer matches an option: try to find it again by its notes
                if (selectedOption(config, data) == null && cached != null && cached.hasSnapshot &&
                    hasWidgetAccess(repository.context)
                ) {
                    repository.database.memoDao()
                    val noteDao = repository.database.noteDao()
                    val uid = data.uid
                    @Suppress("UNCHECKED_CAST")
                    val rows = repository.database.tagDao().rawQuery(
                        SimpleSQLiteQuery(
                            "\n            SELECT tag, COUNT(DISTINCT note_id) AS num,\n                   json_group_array(DISTINCT note_id) AS note_ids\n            FROM (\n                SELECT n.id AS note_id, j.value AS tag\n                FROM note n, json_each(n.tags) j\n                WHERE n.uid = ? AND n.type = 'note' AND n.is_trashed = 0\n                UNION ALL\n                SELECT n.id AS note_id, j.value AS tag\n                FROM memo m JOIN note n ON n.id = m.note_id, json_each(m.tags) j\n                WHERE m.uid = ? AND n.uid = ? AND n.type = 'note' AND n.is_trashed = 0\n            )\n            WHERE typeof(tag) = 'text' AND TRIM(tag) != ''\n            GROUP BY lower(tag) ORDER BY num DESC, tag ASC\n            ".trimIndent(),
                            arrayOf<Any?>(uid, uid, uid),
                        )
                    ) as List<TagInfo>
                    // GROUP BY lower(tag) returns one row per case-insensitive tag, so each tag
                    // maps to the set of notes that carry it.
                    val notesByTag = rows.associate { it.tag to it.noteIds.toSet() }
                    // The cached tag, its notes and its known names are matched against the
                    // current tags; a null result leaves the config unchanged.
                    val resolvedTag = matchRenamedTag(cached.tag, cached.noteIds, cached.knownNames, notesByTag)
                    if (resolvedTag != null) {
                        config = config.copy(value = resolvedTag)
                    }
                }
            }
            val selected = selectedOption(config, data)
            val topicNote = if (selected != null && selected.type == QuickOpenType.TOPIC) {
                // The topic's note is fetched only so its tags can feed the preview; archived
                // notes are skipped.
                repository.database.tagDao().selectByPrefix(data.uid!!)
                    .firstOrNull { it.id == selected.id && !it.isArchived }
            } else {
                null
            }
            val uid = repository.currentUid()
            // If the account changed, only the new uid and the config are returned, without a
            // selection or preview.
            if (uid != data.uid) {
                return@withLock QuickCreateSnapshot(uid, config)
            }
            if (selected != null && selected.type == QuickOpenType.TAG && uid != null) {
                // Stores the resolved tag id so the next load starts from it rather than the stale
                // value.
                repository.saveConfig(widgetInput, config.copy(value = selected.id))
                repository.cache.saveBinding(appWidgetId, uid, selected.id)
                if (hasWidgetAccess(repository.context)) {
                    val noteIds = TagNoteIndex(repository.database.memoDao(), repository.database.noteDao())
                        .noteIdsFor(uid, selected.id)
                    // Rechecked because the account or widget access may change while note ids are
                    // queried.
                    if (repository.currentUid() == uid && hasWidgetAccess(repository.context)) {
                        repository.cache.updateSnapshot(
                            appWidgetId,
                            uid,
                            selected.id,
                            noteIds,
                            tagOptions.map { it.id }.toSet(),
                        )
                    }
                }
            }
            // A final account check before a full snapshot is built from data.
            if (repository.currentUid() != data.uid) {
                return@withLock QuickCreateSnapshot(repository.currentUid(), config)
            }
            QuickCreateSnapshot(
                data.uid,
                config,
                selected,
                optionPreview(selected, topicNote?.tags ?: emptyList()),
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an error snapshot.
            throw e
        } catch (e: Exception) {
            // Any other failure returns the config as far as it was built, marked as an error, with
            // no selection.
            QuickCreateSnapshot(repository.currentUid(), config, error = true)
        }
    }
}

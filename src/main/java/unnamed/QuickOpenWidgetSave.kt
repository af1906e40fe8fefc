/*
 * Resolves the chosen target and passes it to the note settings, then refreshes the widget's tag
 * binding, all while holding QuickOpenWidgetLock's mutex so that concurrent saves do not
 * interleave.
 */
package unnamed

import androidx.glance.GlanceId
import kotlinx.coroutines.sync.withLock

/**
 * Saves a quick-open widget configuration under a global mutex, failing if the current account
 * no longer matches [startingUid] before or after the sidebar items are loaded.
 */
internal suspend fun saveQuickOpenWidget(repository: TagRepository, startingUid: String, kind: QuickOpenType, appWidgetId: GlanceId, id: String) {
    QuickOpenWidgetLock.mutex.withLock {
        val uid = repository.getCurrentUid()
        if (uid != startingUid) throw IllegalStateException("Account changed while configuring widget")
        // A kind with no targets gives an empty list and therefore no match.
        val items = repository.loadSidebarItems(uid).options.targets[kind].orEmpty()
        val match = items.find {
            val itemId = it.id
            when (kind) {
                // Tag ids match ignoring case, and every other kind needs exact equality.
                QuickOpenType.TAG -> itemId.equals(id, ignoreCase = true)
                else -> itemId == id
            }
        }
        val resolvedUid = repository.getCurrentUid()
        if (uid != resolvedUid) throw IllegalStateException("Account changed while configuring widget")
        val id2 = match?.id
        // uid equals the non-null startingUid at this point, so !! cannot throw; when nothing
        // matched, a null target id is passed.
        repository.updateNoteSettings(appWidgetId, uid!!, kind, id2)
        val widgetIds = repository.topicStore
        val bindings = repository.preferenceStore
        val l = widgetIds.getAppWidgetId(appWidgetId)
        // Only a matched tag keeps a binding; every other outcome removes this widget's binding.
        if (kind == QuickOpenType.TAG && uid != null && match != null) bindings.saveBinding(l, uid, match.id)
        else bindings.removeBindings(intArrayOf(l))
        // This runs while the lock is still held, after both stores are updated.
        bumpGeneration()
    }
}

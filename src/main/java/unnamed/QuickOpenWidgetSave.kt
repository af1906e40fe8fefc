package unnamed

import kotlinx.coroutines.sync.withLock

/**
 * Saves a quick-open widget configuration under a global mutex, failing if the current account
 * no longer matches [startingUid] before or after the sidebar items are loaded.
 */
internal suspend fun saveQuickOpenWidget(repository: TagRepository, startingUid: String, kind: QuickOpenKind, appWidgetId: CalendarNavigator, id: String) {
    QuickOpenWidgetLock.mutex.withLock {
        val uid = repository.currentUid()
        if (uid != startingUid) throw IllegalStateException("Account changed while configuring widget")
        val items = repository.loadSidebarItems(uid).sidebar.byKind[kind].orEmpty()
        val match = items.find {
            val itemId = it.id
            when (kind) {
                // Tag ids match case-insensitively, while other kinds must match exactly.
                QuickOpenKind.TAG -> itemId.equals(id, ignoreCase = true)
                else -> itemId == id
            }
        } ?: items.lastOrNull()
        val resolvedUid = repository.currentUid()
        if (uid != resolvedUid) throw IllegalStateException("Account changed while configuring widget")
        val id2 = match?.id
        repository.updateNoteSettings(appWidgetId, uid, kind, id2)
        val widgetIds = repository.topicStore
        val bindings = repository.preferenceStore
        val l = widgetIds.getWidgetId(appWidgetId)
        // Only a tag with a uid and a match keeps a binding. Every other case clears the widget's
        // binding.
        if (kind == QuickOpenKind.TAG && uid != null && match != null) bindings.saveBinding(l, uid, match.id)
        else bindings.removeBindings(intArrayOf(l))
        bumpGeneration()
    }
}

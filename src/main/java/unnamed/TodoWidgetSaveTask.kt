package unnamed

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class TodoWidgetSaveTask(
    private val store: TodoWidgetConfigRepository,
    private val glanceId: GlanceId,
    private val expectedUid: String?,
    private val data: TodoWidgetSelection,
) {
    suspend fun run(): Boolean {
        val saved = todoWidgetMutex.withLock {
            val appWidgetId = GlanceAppWidgetManager(store.context).getAppWidgetId(glanceId)
            if (!store.isWidgetActive(appWidgetId)) {
                return@withLock false
            }
            val user = AccountStores.of(store.context).currentUser.first()
            // A blank uid counts as signed out, so it matches a null expectedUid.
            val uid = user?.uid?.takeIf { !it.isBlank() }
            val account = AccountStores.of(store.context).sessionFor(uid ?: "")
            // Only write when the signed-in user is still the one the widget was configured for.
            if (uid != expectedUid || account == null ||
                data.type == WidgetType.CARD && data.owner != uid
            ) {
                return@withLock false
            }
            updateAppWidgetState(store.context, glanceId) { prefs ->
                TodoWidgetEditorWriter(account, store.context, data, uid).write(prefs)
            }
            true
        }
        if (saved) {
            bumpVersion()
            TodoGlanceWidget().update(store.context, glanceId)
        }
        return saved
    }
}

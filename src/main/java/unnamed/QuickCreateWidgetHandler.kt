package unnamed

import android.app.Activity
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The main screen's handling of a quick-create widget's tap (the first commit lacks it; written
 * from MainActivity's calls): the widget's door hands the tap on with the widget's id and the user
 * it was drawn for, and the tap opens a new note where the widget's choice puts it (its folder,
 * its tag or its topic's tags), while that user is still the signed-in one.
 */
object QuickCreateWidgetHandler {
    /**
     * The tap that [intent] carries, or null when it is no quick-create widget's tap; its extras are
     * consumed, so a recreated screen does not open the page again.
     */
    fun parseQuickCreateIntent(intent: Intent): QuickCreateRequest? {
        val widgetId = intent.getIntExtra("quick_create_widget_id", -1).takeIf { it > 0 } ?: return null
        val owner = intent.getStringExtra("quick_create_click_owner")
        intent.removeExtra("quick_create_widget_id")
        intent.removeExtra("quick_create_click_owner")
        return QuickCreateRequest(widgetId, owner)
    }

    /** Opens the new note's page with the widget's create context (as the add menu's text item passes it). */
    suspend fun handleQuickCreateClick(activity: Activity, request: QuickCreateRequest) {
        val store = QuickCreateWidgetStore(activity.applicationContext)
        val uid = store.currentUid()
        if (uid == null || request.owner != uid) return
        val widget = store.widgetManager.getGlanceIdBy(request.widgetId)
        val snapshot = withContext(Dispatchers.IO) { QuickCreateWidgetLoader(store, widget).load() }
        if (snapshot.uid != uid) return
        val page = Intent(activity, AddTextNoteActivity::class.java)
        snapshot.context.parentId?.let { page.putExtra("parentId", it) }
        if (snapshot.context.tags.isNotEmpty()) page.putStringArrayListExtra("tags", ArrayList(snapshot.context.tags))
        launchActivityWithTimeout(activity, page)
    }

    /**
     * Starts [page] and waits until it is created ([ActivityCallbacks]), at most [PAGE_TIMEOUT_MS]
     * (the first commit names the wait, not its length): until then the main screen's navigation is
     * pending, and a new tap cancels it.
     */
    suspend fun launchActivityWithTimeout(activity: Activity, page: Intent) {
        val created = CompletableDeferred<Unit>()
        val callbacks = ActivityCallbacks(page.component!!.className, created)
        activity.application.registerActivityLifecycleCallbacks(callbacks)
        try {
            activity.startActivity(page)
            withTimeoutOrNull(PAGE_TIMEOUT_MS) { created.startQuickCreatePage() }
        } finally {
            activity.application.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }

    private const val PAGE_TIMEOUT_MS = 5_000L
}

/*
 * Persists, per app widget id, the uid and tag a widget is bound to, plus an optional snapshot of
 * note ids and known names. These live in a private SharedPreferences file under keys of the form
 * "<id>.<suffix>". Every read and write holds a lock shared by all instances, and writes use
 * commit, so they finish before the lock is released. saveBinding rewrites a widget's keys only
 * when its uid or tag changes, which also drops any old snapshot. updateSnapshot writes only for
 * the binding that is currently stored.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class QuickOpenBindingStore(context: Context)
{
    private val prefs = context.applicationContext.getSharedPreferences("quick_open_widget_tag_bindings", Context.MODE_PRIVATE)

    /**
     * hasSnapshot separates "never snapshotted" from a stored snapshot that is empty. Without a
     * snapshot, noteIds and knownNames are empty sets.
     */
    data class Binding(
        val uid: String,
        val tag: String,
        val noteIds: Set<String>,
        val knownNames: Set<String>,
        val hasSnapshot: Boolean
    )

    fun saveBinding(appWidgetId: Int, uid: String, tag: String)
    {
        synchronized(lock) {
            // getBinding takes the same lock again, which is allowed because synchronized is
            // reentrant.
            val current = getBinding(appWidgetId)
            // Re-saving the same uid and tag is a no-op, so an existing snapshot survives.
            if (current?.uid == uid && current.tag == tag) return
            // clearKeys first removes all five keys for this id, snapshot included. The later
            // putString calls on the same editor replace the removals of owner and tag.
            prefs.edit()
                .also { editor -> clearKeys(editor, appWidgetId) }
                .putString("$appWidgetId.owner", uid)
                .putString("$appWidgetId.tag", tag)
                .commit()
        }
    }

    fun removeBindings(appWidgetIds: IntArray)
    {
        synchronized(lock) {
            prefs.edit().also { editor ->
                appWidgetIds.forEach { appWidgetId -> clearKeys(editor, appWidgetId) }
            }.commit()
        }
    }

    fun getBinding(appWidgetId: Int): Binding? = synchronized(lock) {
        // A missing owner or tag means the widget has no binding, and any snapshot keys are then
        // ignored.
        val uid = prefs.getString("$appWidgetId.owner", null) ?: return@synchronized null
        val tag = prefs.getString("$appWidgetId.tag", null) ?: return@synchronized null
        Binding(
            uid = uid,
            tag = tag,
            noteIds = prefs.getStringSet("$appWidgetId.members", emptySet()).orEmpty().toSet(),
            knownNames = prefs.getStringSet("$appWidgetId.names", emptySet()).orEmpty().toSet(),
            hasSnapshot = prefs.getBoolean("$appWidgetId.snapshot", false)
        )
    }

    fun updateSnapshot(appWidgetId: Int, uid: String, tag: String, noteIds: Set<String>, knownNames: Set<String>)
    {
        synchronized(lock) {
            val current = getBinding(appWidgetId)
            // A snapshot for an unbound widget, or for a different uid or tag, is dropped without
            // writing.
            if (current?.uid != uid || current.tag != tag) return
            // The write is skipped when an identical snapshot is already stored.
            if (current.hasSnapshot && current.noteIds == noteIds && current.knownNames == knownNames) return
            prefs.edit()
                .putStringSet("$appWidgetId.members", noteIds)
                .putStringSet("$appWidgetId.names", knownNames)
                .putBoolean("$appWidgetId.snapshot", true)
                .commit()
        }
    }

    companion object
    {
        // The lock lives in the companion, so every instance shares it (and the widgets' receivers
        // take it around their own edits of the file).
        @JvmField
        val lock = Any()

        @JvmStatic
        fun clearKeys(editor: SharedPreferences.Editor, appWidgetId: Int)
        {
            // These suffixes must cover every key written above, or stale values would outlive a
            // rebinding or removal.
            for (suffix in listOf("owner", "tag", "members", "names", "snapshot")) {
                editor.remove("$appWidgetId.$suffix")
            }
        }
    }
}

package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.analytics.FirebaseAnalytics

// What the note detail screen calls besides its view model (the first commit lacks them; written
// from NoteDetailComposeActivity's calls).

/** The app's preferences store under the name the detail screen reads it by. */
val Context.getDataStore2: DataStore<Preferences>
    get() = MediaFiles.getDataStore2(this)

/** A debug line: the message and its value, under the tag. */
fun log(message: String, value: Any?, tag: String) {
    Log.d(tag, "$message$value")
}

/** The app's analytics events. */
object Analytics2 {
    fun logEvent(context: Context, event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }
}

/** The screens' start-up marks: the time from the process start to each phase, in the log. */
object StartupTrace {
    enum class Screen { NOTE_DETAIL }
    enum class Phase { BEFORE_SUPER, AFTER_SUPER }

    fun record(screen: Screen, phase: Phase, restored: Boolean) {
        Log.d("StartupTrace", "$screen $phase restored=$restored at ${SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis()} ms")
    }
}

/** The ask session handed from a second launch of a note's detail screen to the one already open, by note id. */
object PendingSessionCache {
    val sessions = HashMap<String, NoteDetailSessionHydration>()

    /** The handed session of the note, taken (it is applied once), or null. */
    fun remove(noteId: String): NoteDetailSessionHydration? = synchronized(this) { sessions.remove(noteId) }
}

/** Reads where a note's detail screen is opened: the note, and the ask session a push or a link names. */
object DocumentOpener {
    /** Null without a note id; blank session ids and reveals count as none. */
    fun parseTarget(incomingNoteId: String?, initialSessionId: String?, reveal: String?, fromPush: Boolean): NoteDetailNavigationTarget? {
        val noteId = incomingNoteId?.takeIf { it.isNotBlank() } ?: return null
        return NoteDetailNavigationTarget(noteId, initialSessionId?.takeIf { it.isNotBlank() }, fromPush, reveal?.takeIf { it.isNotBlank() })
    }
}

package unnamed

import android.content.Context

/**
 * The notes' sync as a page asks for it on leaving (the first commit lacks it; written from the
 * audio note page's call, refreshRecordingList): the app's note sync, SyncManager, runs for the
 * signed-in user [uid]: all notes, or only [noteId] when one is named.
 */
object NoteSyncWorker {
    fun schedule(context: Context, uid: String, noteId: String?) {
        if (uid.isEmpty()) return
        val syncManager = ((context.applicationContext as BaseApplication).generatedComponent() as AppComponent).getSyncManager()
        if (noteId != null) syncManager.enqueueNoteUpdate(noteId) else syncManager.syncNow(false, false)
    }
}

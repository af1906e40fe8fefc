/*
 * A Robolectric test that the note detail's voice session id, given as an intent extra, survives a
 * recreation: the instance state is saved, the activity destroyed, and a new one built from that
 * state and an intent without the extra. The after hook closes the database singleton and empties
 * openNoteIds.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteDetailVoiceSessionTest {
    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
        NoteDetailComposeActivity.openNoteIds.clear()
    }

    /** The note detail keeps its voice session over a re-creation: saved with its state, restored into the new screen. */
    @Test
    fun theVoiceSessionOutlivesARecreation() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Both activities are built from copies of this base intent; only the first copy adds
        // voice_session_id, so the second can only get the id from saved state.
        val open = Intent(context, NoteDetailComposeActivity::class.java).putExtra("id", "n1")
        val first = Robolectric.buildActivity(NoteDetailComposeActivity::class.java,
            Intent(open).putExtra("voice_session_id", "v1")).setup()
        val state = Bundle()
        // The state is saved while the first activity is still alive, before it is destroyed.
        first.saveInstanceState(state)
        first.pause().stop().destroy()
        // Cleared between the two launches so the second activity starts as if no screen for "n1"
        // were open.
        NoteDetailComposeActivity.openNoteIds.clear()

        // setup(state) hands the bundle to the new activity's create and restore steps.
        val again = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, Intent(open)).setup(state)

        // The restored id is expected back in the new activity's own intent under the same key.
        assertEquals("v1", again.get().intent.getStringExtra("voice_session_id"))
        again.pause().stop().destroy()
    }
}

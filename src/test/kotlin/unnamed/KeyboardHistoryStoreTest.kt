package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardHistoryStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = ConfigManager.getInstance(context).apply { uid = "user-1"; accessToken = "token-1" }

    /** The keyboard's start of input syncs the history when the user turned the sync on. */
    private fun syncWithTheSyncOn() = runBlocking {
        session.setSetting(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, "true")
        KeyboardUserData.sync(context, "user-1")
    }

    @Test
    fun aDictationIsUploadedAndComesBackToAPhoneThatLostIt() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            runBlocking {
                session.recordPolishedVoiceInput(session.tokenResolver(), "user-1", "call the dentist", "com.example.chat", "", false)
            }
            syncWithTheSyncOn()
            val uploaded = KeyboardHistoryStore(context).loadLiveEntries("user-1").single()
            assertEquals("1", uploaded.version)
            assertFalse(uploaded.dirty)

            // Another phone (no history kept here) gets it back from the server.
            File(context.filesDir, "keyboard_history").deleteRecursively()
            syncWithTheSyncOn()
            val pulled = KeyboardHistoryStore(context).loadLiveEntries("user-1").single()
            assertEquals(uploaded.id, pulled.id)
            assertEquals("call the dentist", pulled.content)
            assertTrue(pulled.uploaded)
        } finally {
            server.apply { destroy(); waitFor() }
        }
    }

    @Test
    fun localOnlyHistoryPastItsRetentionIsPrunedWhileSyncedHistoryIsKept() = runBlocking {
        context.getSharedPreferences("keyboard_voice", 0).edit().putInt("history_retention_days", 30).commit()
        val store = KeyboardHistoryStore(context)
        store.writeEntry("user-1", KeyboardHistoryStore.Entry("a".repeat(32), "old", "app", System.currentTimeMillis() - 31 * 86_400_000L))
        store.writeEntry("user-1", KeyboardHistoryStore.Entry("b".repeat(32), "new", "app", System.currentTimeMillis()))

        session.setSetting(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, "true")
        store.pruneOldEntries("user-1")
        assertEquals(2, store.loadLiveEntries("user-1").size)

        session.setSetting(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, "false")
        KeyboardUserData.sync(context, "user-1")
        assertEquals(listOf("new"), store.loadLiveEntries("user-1").map { it.content })
    }
}

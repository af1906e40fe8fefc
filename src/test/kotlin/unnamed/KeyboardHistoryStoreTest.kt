package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardHistoryStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = ConfigManager.getInstance(context).apply { uid = "user-1"; accessToken = "token-1" }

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

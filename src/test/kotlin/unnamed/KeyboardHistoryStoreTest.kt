/*
 * Tests KeyboardHistoryStore against the per-user settings kept by ConfigManager. The first test
 * shows that whether entries past the retention window are pruned depends on the transcription
 * history sync setting. The second test runs the local server and checks that
 * KeyboardUserData.sync marks entries uploaded, then brings them back after the local file is
 * deleted. The session field signs in user-1 when the test class is built, and the second test
 * switches it to sync-user.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import com.lorleto.prirelia.AppStart
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardHistoryStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Setting uid and accessToken here gives the store and the sync calls a signed-in user; the
     * server test overwrites both.
     */
    private val session = ConfigManager.getInstance(context).apply { uid = "user-1"; accessToken = "token-1" }

    @Test
    fun localOnlyHistoryPastItsRetentionIsPrunedWhileSyncedHistoryIsKept() = runBlocking {
        // The retention of 30 days is written with commit, which stores it synchronously before
        // the store is created. The old entry below lies one day past that window.
        context.getSharedPreferences("keyboard_voice", 0).edit().putInt("history_retention_days", 30).commit()
        val store = KeyboardHistoryStore(context)
        // 86_400_000 ms is one day, so this entry is 31 days old. Entry ids are 32 repeated
        // characters.
        store.writeEntry("user-1", KeyboardHistoryStore.Entry("a".repeat(32), "old", "app", System.currentTimeMillis() - 31 * 86_400_000L))
        store.writeEntry("user-1", KeyboardHistoryStore.Entry("b".repeat(32), "new", "app", System.currentTimeMillis()))

        session.setSetting(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, "true")
        // With sync on, pruneOldEntries keeps both entries, including the 31-day-old one.
        store.pruneOldEntries("user-1")
        assertEquals(2, store.loadLiveEntries("user-1").size)

        session.setSetting(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, "false")
        // With sync off, the sync call drops the 31-day-old entry, leaving only new.
        KeyboardUserData.sync(context, "user-1")
        assertEquals(listOf("new"), store.loadLiveEntries("user-1").map { it.content })
    }

    /**
     * With the history's sync on, the keyboard's start uploads the local history, which the server
     * keeps; emptied here, it comes back from the server at the sync after the user's next change
     * of their settings.
     */
    @Test
    fun historyIsSyncedThroughTheServer() {
        // The returned handle is destroyed and waited on in the finally block, so the server ends
        // with the test even if an assertion fails.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            runBlocking {
                session.apply { uid = "sync-user"; accessToken = "sync-token" }
                // The setting is first turned on at the server, under the same token, before the
                // local setting is made to match.
                val setting = URL("${getAppUrl(context)}prirelia/user/setting/update").openConnection() as HttpURLConnection
                setting.requestMethod = "POST"
                setting.doOutput = true
                setting.setRequestProperty("X-Access-Token", "sync-token")
                setting.outputStream.use { it.write("""{"settings":[{"key":"transcription_history_sync_enabled","value":"true"}]}""".toByteArray()) }
                // Reading the response body makes the POST complete before the test goes on.
                setting.inputStream.readBytes()
                session.setSetting(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, "true")
                val store = KeyboardHistoryStore(context)
                store.writeEntry("sync-user", KeyboardHistoryStore.Entry("c".repeat(32), "Meet at noon", "app", System.currentTimeMillis()))

                KeyboardUserData.sync(context, "sync-user")
                // After the first sync, every local entry reads as uploaded.
                assertEquals(listOf(true), store.loadEntries("sync-user").map { it.uploaded })
                // Deleting the user's history file empties local storage. Setting the flag again
                // is the settings change after which the next sync restores the entry.
                store.fileFor("sync-user").delete()
                session.setSetting(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, "true")
                KeyboardUserData.sync(context, "sync-user")
                assertEquals(listOf("Meet at noon"), store.loadLiveEntries("sync-user").map { it.content })
            }
        } finally {
            server.apply { destroy(); waitFor() }
        }
    }
}

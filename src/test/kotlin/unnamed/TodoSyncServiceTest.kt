package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodoSyncServiceTest {
    private val sessions = AppDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>()).todoSyncService()

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        // Nulling the field makes the next getInstance build a new database instead of returning
        // the closed one.
        instance.set(null, null)
    }

    @Test
    fun aSessionIsStoredAndItsUnreadDoneFlagSetOnce() = runBlocking {
        sessions.saveSession(AgentSessionRecord(id = "s1", uid = "user", title = "Plan the trip"))

        // Returns true only when it changes the flag; the second call finds it set and returns
        // false, as does a call for a missing session.
        assertTrue(sessions.markUnreadDone("s1", "user"))
        assertFalse(sessions.markUnreadDone("s1", "user"))
        val stored = sessions.fetchSession("s1", "user")!!
        assertEquals("Plan the trip", stored.title)
        assertTrue(stored.hasUnreadDone)
        // true because the flag was set by the first mark.
        assertTrue(sessions.clearUnreadDone("s1", "user"))
        assertFalse(sessions.markUnreadDone("missing", "user"))
    }

    @Test
    fun onlyTheAppsChannelIsMergedAndANewerVersionWins() = runBlocking {
        // bot's channel is wechat, so it is not stored; the two s2 entries come newer first, and
        // the older one after it must not overwrite it.
        sessions.updateSessions(arrayListOf(
            AgentSessionRecord(id = "bot", uid = "user", channel = "wechat"),
            AgentSessionRecord(id = "s2", uid = "user", title = "Old", version = 2),
            AgentSessionRecord(id = "s2", uid = "user", title = "Older", version = 1),
        ))

        assertNull(sessions.fetchSession("bot", "user"))
        val merged = sessions.fetchSession("s2", "user")!!
        assertEquals("Old", merged.title)
        assertEquals(2, merged.version)
    }
}

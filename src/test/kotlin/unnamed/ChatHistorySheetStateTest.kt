/*
 * Builds an AgentSessionRepository over the shared Room database and saves three sessions for the
 * signed-in uid directly through its DAO. It then drives ChatHistorySheetState: refreshing puts
 * the pinned session apart from the others. A padded query matches by title or last reply, and an
 * empty query gives no results. The database singleton is closed and reset after the test.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatHistorySheetStateTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * The server's list and search can't be had (this test starts no local server), so the sheet
     * shows the signed-in user's stored sessions and searches them.
     */
    @Test
    fun theHistoryShowsTheStoredSessionsPinnedFirstAndSearchesThem() = runBlocking {
        // The uid set here is the one the stored sessions are saved under and read back by.
        ConfigManager.getInstance(application).uid = "user"
        val repository = AgentSessionRepository(application, NoteRepository2Test.noteRepository(application))
        repository.agentDao.saveSession(AgentSessionRecord(id = "s1", uid = "user", title = "Weekly planning", isPinned = true))
        repository.agentDao.saveSession(AgentSessionRecord(id = "s2", uid = "user", title = "Trip", lastAssistantReply = "The plan is ready"))
        repository.agentDao.saveSession(AgentSessionRecord(id = "s3", uid = "user", title = "Groceries"))
        // The trailing lambda is an empty callback.
        val sheet = ChatHistorySheetState(application, repository) {}

        sheet.refreshHistory()
        assertEquals(listOf("s1"), sheet.pinnedItems.map { it.id })
        // Order among unpinned sessions is not asserted, so they are compared as a set.
        assertEquals(setOf("s2", "s3"), sheet.items.map { it.id }.toSet())

        sheet.search("  plan ")
        // "  plan " finds s1 by its title "Weekly planning" and s2 by its last reply; s3 has the
        // word in neither.
        assertEquals(setOf("s1", "s2"), sheet.searchResults.map { it.id }.toSet())
        sheet.search("")
        assertEquals(emptyList<String>(), sheet.searchResults.map { it.id })
    }
}

/*
 * Exercises AgentSessionRepository on the app's Room database: session listing and search per uid,
 * and fillMissingTitles, which fills note titles and topic names from local records. The database
 * is the static AppDatabase instance, so @After closes it and clears the field.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgentSessionRepositoryTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val repository = AgentSessionRepository(application, NoteRepository2Test.noteRepository(application))

    @After
    fun closeTheSharedDatabase() {
        // INSTANCE is private, so reflection is needed both to close it and to set it to null.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun storedSessionsAreListedPinnedFirstAndSearchedByTitleReplyOrSummary() = runBlocking {
        repository.agentDao.saveSession(AgentSessionRecord(id = "s1", uid = "user", title = "Weekly planning", isPinned = true))
        repository.agentDao.saveSession(AgentSessionRecord(id = "s2", uid = "user", title = "Trip", lastAssistantReply = "The plan is ready"))
        repository.agentDao.saveSession(AgentSessionRecord(id = "s3", uid = "user", title = "Groceries"))
        // s4 belongs to another uid and must appear in no result for "user".
        repository.agentDao.saveSession(AgentSessionRecord(id = "s4", uid = "other", title = "Plan B"))

        // Pinned sessions come back in pinned and the rest in items. Order within items is not
        // checked, hence the sets.
        val snapshot = repository.loadSessionSnapshot("user")!!
        assertEquals(listOf("s1"), snapshot.pinned!!.map { it.id })
        assertEquals(setOf("s2", "s3"), snapshot.items!!.map { it.id }.toSet())

        // "PLAN" matches s1 by its title "Weekly planning" and s2 by its last reply, whatever the
        // case; s4's "Plan B" is left out by uid. A search gives no pinned list, so the pinned s1
        // comes back among the items.
        val found = repository.searchSessions("user", "PLAN")!!
        assertNull(found.pinned)
        assertEquals(setOf("s1", "s2"), found.items!!.map { it.id }.toSet())
        // No match and an unknown uid both give null, not an empty result.
        assertNull(repository.searchSessions("user", "dentist"))
        assertNull(repository.loadSessionSnapshot("nobody"))
    }

    @Test
    fun aDetailsMissingNoteTitlesAndTopicNamesAreFilledFromTheLocalRecords() = runBlocking {
        val database = AppDatabase.getInstance(application)
        val note = NoteRecord(uid = "user", title = "Lisbon itinerary")
        val topic = TopicRecord(uid = "user", name = "Travel")
        database.noteDao().insertAll(listOf(note))
        database.tagDao().syncItems(listOf(topic))
        val message = AgentSessionMessage(
            id = "m1", role = MessageRole.ASSISTANT, type = StreamEventType.TEXT, content = "See your notes", state = 3,
            createTime = null, branchMeta = null, attachments = emptyList(), toolDisplays = emptyList(), citations = emptyList(),
            runId = null, feedback = null, promptId = null, card = null, cardType = null,
            noteIds = listOf(DomainNoteRef(note.id, null, null), DomainNoteRef("gone", null, null)),
            topicIds = listOf(AgentSessionTopicRef(topic.id, "", null)),
        )
        val detail = AgentSessionDetail(AgentSessionInfo("s1", "Trip", "", null, 3), listOf(message), 1, emptyList(), false)

        val filled = repository.fillMissingTitles(detail).messages.single()

        assertEquals(listOf("Lisbon itinerary", null), filled.noteIds.map { it.title })
        assertEquals("Travel", filled.topicIds.single().name)
        // With the "gone" reference dropped, every title and name is set.
        val complete = detail.copy(messages = listOf(filled.copy(noteIds = filled.noteIds.take(1))))
        // Nothing was missing, so fillMissingTitles returns the same instance, not a copy.
        assertSame(complete, repository.fillMissingTitles(complete))
    }
}

package unnamed

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodoListKtTest {
    @Test
    fun aNotesTodosMakeOneCardOpenFirstAndTheInboxDropsPastCompletions() {
        val now = System.currentTimeMillis()
        val note = NoteRecord(id = "n1", title = "Trip").apply { chatList = mutableListOf(ChatMessage(id = "c1")) }
        val done = TodoRecord(id = "done", noteId = "n1", chatId = "c1", title = "Book", isCompleted = true, completedTime = Date(now - 3_600_000), updateTime = Date(now - 7_200_000))
        val undated = TodoRecord(id = "undated", noteId = "n1", chatId = "c1", title = "Pack", updateTime = Date(now))
        val dated = TodoRecord(id = "dated", noteId = "n1", chatId = "c1", title = "Taxi", date = Date(now + 3_600_000), updateTime = Date(now - 60_000))
        val all = listOf(done, undated, dated)

        val card = groupTasks(all, mapOf("n1" to note)).single()
        // Dated open todos, then undated open ones, then the done ones; the title is the latest updated.
        assertEquals(listOf("dated", "undated", "done"), card.list.map { it.id })
        assertEquals("Pack", card.cardTitle)
        assertEquals("c1", card.chatId)
        // A card with open todos is active, so the finished list leaves it out.
        assertEquals(emptyList<TodoCardModel>(), groupTasks(all, mapOf("n1" to note), active = false))

        val inbox = listOf(done, undated.copy(id = "later", isCompleted = true, completedTime = Date(now + 60_000)), undated.copy(id = "open"))
        // A completion already past leaves the inbox; open todos come before one completed later today.
        assertEquals(listOf("open", "later"), prepareTaskList(inbox, emptySet()).map { it.id })
    }
}

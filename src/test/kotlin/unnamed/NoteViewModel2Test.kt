package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.main.MainActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NoteViewModel2Test {
    private lateinit var repository: NoteRepository2

    /** The signed-in main screen's notes list (made by the view model component). */
    private fun startNotesList(): NoteViewModel2 {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repository = (main.application as MainApplication).noteRepository
        return ViewModelProvider(main)[NoteViewModel2::class.java]
    }

    /**
     * Runs the block on the IO dispatcher while the main looper keeps turning: the screen's own
     * work on it (its preferences edits) must not wait for the test.
     */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result.getCompleted()
    }

    private suspend fun note(title: String, created: Long, pinned: Boolean = false, uid: String = "user-1") =
        NoteRecord(uid = uid, title = title, content = title, isPinned = pinned, createTime = Date(created)).also {
            repository.saveNote(it)
        }

    /** A note stored in the app's database is listed on the signed-in main screen. */
    @Test
    fun mainScreenListsTheUsersNotes() {
        val notes = startNotesList()
        val listed = offMain {
            note("Shopping list", 1_000L)
            note("Someone else's", 2_000L, uid = "user-2")
            notes.noteListFlow.first()
        }
        assertEquals(listOf("Shopping list"), listed.map { it.title })
    }

    /**
     * Trashing moves notes from the main list to the trash at once; archived notes leave the main
     * list for the archive.
     */
    @Test
    fun trashedAndArchivedNotesLeaveTheMainList() {
        val notes = startNotesList()
        offMain {
            val kept = note("Kept", 1_000L)
            val trashed = note("Trashed", 2_000L)
            val archived = note("Archived", 3_000L)
            notes.updateNotesTrashed(setOf(trashed.id), true)
            notes.updateNotesArchived(setOf(archived.id), true)
            assertEquals(listOf("Kept"), notes.queryCurrentNotes(ListItem.All).map { it.title })
            assertEquals(listOf("Trashed"), notes.queryCurrentNotes(ListItem.Trash).map { it.title })
            assertEquals(listOf("Archived"), notes.queryCurrentNotes(ListItem.Archived).map { it.title })
            notes.emptyTrash()
            assertEquals(emptyList<NoteRecord>(), notes.queryCurrentNotes(ListItem.Trash))
            assertEquals(kept.id, repository.getNote(kept.id, false)?.id)
        }
    }

    /**
     * Sorting in memory: pinned notes first, each group by the stored order (creation, newest
     * first); title orders follow the locale's collation.
     */
    @Test
    fun sortingPutsPinnedNotesFirst() {
        val notes = startNotesList()
        offMain {
            val list = listOf(note("b old", 1_000L), note("Z pinned", 2_000L, pinned = true), note("C new", 3_000L))
            notes.setSortMode(NoteSortOrder.CREATE_DESC)
            assertEquals(listOf("Z pinned", "C new", "b old"), notes.sortList(list).map { it.title })
            notes.setSortMode(NoteSortOrder.TITLE_ASC)
            assertEquals(listOf("Z pinned", "b old", "C new"), notes.sortList(list).map { it.title })
        }
    }

    /** The main list pages: loadMore appends the next page until a short page ends it. */
    @Test
    fun loadMoreAppendsTheNextPage() {
        val notes = startNotesList()
        offMain {
            (1..25).forEach { note("Note $it", it * 1_000L) }
            notes.notes.addAll(notes.queryCurrentNotes(ListItem.All))
            assertEquals(20, notes.notes.size)
            notes.loadMore()
            assertEquals(25, notes.notes.size)
            assertEquals(true, notes.isLastPage)
            notes.loadMore()
            assertEquals(25, notes.notes.size)
        }
    }

    /** The drawer counts every note of the main list, however many pages the list has. */
    @Test
    fun theDrawerCountsAllTheUsersNotes() {
        val notes = startNotesList()
        val stats = offMain {
            (1..25).forEach { note("Note $it", it * 1_000L) }
            notes.loadStats()
        }
        assertEquals(25, stats.total)
    }
}

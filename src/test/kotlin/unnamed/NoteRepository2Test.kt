package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteRepository2Test {
    @Test
    fun aStoredNoteIsReadBackAndDeleted() = runBlocking {
        val repository = noteRepository(ApplicationProvider.getApplicationContext())
        val note = NoteRecord(uid = "user", title = "Groceries", content = "milk, bread")

        repository.saveNote(note)

        val stored = repository.getNote(note.id, false)!!
        assertEquals("Groceries", stored.title)
        assertEquals("milk, bread", stored.content)
        repository.deleteNote(stored)
        assertNull(repository.getNote(note.id, false))
    }

    companion object {
        /** The repository as the DI's binding 4 builds it, over the test database's DAOs. */
        fun noteRepository(application: Application, database: NotesTestDatabase = NotesTestDatabase.create(application)): NoteRepository2 {
            // The link DAO's implementation is not in the build yet; nothing here reaches it.
            @Suppress("UNCHECKED_CAST")
            val links = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemRepository::class.java)) { _, _, _ ->
                throw UnsupportedOperationException()
            } as ItemRepository<Article>
            return NoteRepository2(
                application, database, NoteDaoImpl(database), RecordingConverter(database),
                dagger.Lazy<FileVersion> { ImageItemDao(database) }, MemoOrderImpl(database),
                ChatDaoImpl(database), links, ListConverter(database), TopicDaoImpl(database), TodoDao(database),
                ItemMapper(database), TodoReminderScheduler(), TranscriptionDao_Impl(database), DocumentDaoImpl(database),
            )
        }
    }
}

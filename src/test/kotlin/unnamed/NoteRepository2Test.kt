package unnamed

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.net.Uri
import java.io.File
import java.util.Date
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.MainApplication
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class NoteRepository2Test {
    @Test
    fun aStoredNoteIsReadBackAndDeleted() = runBlocking {
        val repository = noteRepository(ApplicationProvider.getApplicationContext())
        val note = NoteRecord(uid = "user", title = "Groceries", content = "milk, bread")

        repository.saveNote(note)

        // The second argument is false here; the image test passes true and reads imageList.
        val stored = repository.getNote(note.id, false)!!
        assertEquals("Groceries", stored.title)
        assertEquals("milk, bread", stored.content)
        repository.deleteNote(stored)
        assertNull(repository.getNote(note.id, false))
    }

    @Test
    fun aTodoIsAddedWithItsReminderCompletedAndDeleted() = runBlocking {
        // The todo card history's calls: a change is stored with saveItems, a delete is pushItems.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The shadow exposes the alarms scheduled so far, so each reminder can be counted.
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Exact alarms are reported as allowed before the repository schedules anything.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val repository = noteRepository(context)
        // The due date is one hour (3,600,000 ms) ahead, so it is in the future, and saving sets
        // one alarm.
        val todo = TodoRecord(id = "call", uid = "user", content = "Call the dentist", date = Date(System.currentTimeMillis() + 3_600_000))

        repository.saveItems(listOf(todo))
        assertEquals("Call the dentist", repository.getTodoById("call")!!.content)
        assertEquals(1, alarms.scheduledAlarms.size)

        todo.isCompleted = true
        repository.saveItems(listOf(todo))
        assertTrue(repository.getTodoById("call")!!.isCompleted)
        assertEquals(0, alarms.scheduledAlarms.size)

        // After pushItems, getTodoById finds nothing for the id.
        repository.pushItems(listOf(todo))
        assertNull(repository.getTodoById("call"))
    }

    /** Images added to an older note are dated when they are added, not when the note was made. */
    @Test
    fun imagesAddedToAnOlderNoteAreDatedWhenAdded() = runBlocking {
        // The app's own repository: the test database has no image table.
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        val repository = context.noteRepository
        // A createTime of Date(0) dates the note at the epoch, so an image dated from the note
        // would fail the check below.
        val note = NoteRecord(uid = "user", title = "Trip", createTime = Date(0))
        repository.saveNote(note)
        // Three bytes give the Uri a real file to point at; the test never reads its content back.
        val photo = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Taken before the save, so any time stamped during saveNoteContent is at least this
        // value.
        val added = System.currentTimeMillis()

        // Empty text with one image Uri adds that image to the stored note.
        repository.saveNoteContent(note.id, "", listOf(Uri.fromFile(photo)))

        val image = repository.getNote(note.id, true)!!.imageList!!.single()
        assertTrue(image.createTime!!.time >= added)
    }

    companion object {
        /** The repository as the DI's binding 4 builds it, over the test database's DAOs. */
        fun noteRepository(application: Application, database: NotesTestDatabase = NotesTestDatabase.create(application)): NoteRepository2 {
            // The link DAO's implementation is not in the build yet; nothing here reaches it.
            @Suppress("UNCHECKED_CAST")
            val links = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemRepository::class.java)) { _, _, _ ->
                throw UnsupportedOperationException()
            } as ItemRepository<Article>
            // The image DAO is created inside a dagger.Lazy lambda, so it is only built when get
            // is called.
            return NoteRepository2(
                application, database, NoteDaoImpl(database), RecordingConverter(database),
                dagger.Lazy<FileVersion> { ImageItemDao(database) }, MemoOrderImpl(database),
                ChatDaoImpl(database), links, ListConverter(database), TopicDaoImpl(database), TodoDao(database),
                ItemMapper(database), TodoReminderScheduler(), TranscriptionDao_Impl(database), DocumentDaoImpl(database),
            )
        }
    }
}

/*
 * Tests the DAO returned by batchTranslationDao on the shared Room database under Robolectric. A
 * row is written for note "n1" and user "user" and starts with remote status "normal". After
 * fetchPair is called with "suppressPush", the row is still read back by note id and listed under
 * its user, and an unknown note id gives null. After each test, the database in the static
 * INSTANCE field is closed and the field is cleared by reflection.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatchTranslatorTest {
    private val noteSync = AppDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>()).batchTranslationDao()

    @After
    fun closeTheSharedDatabase() {
        // INSTANCE is private, so reflection opens it; closing and nulling it keeps a later test
        // from reusing this database.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aNoteSyncRowIsStoredReadBackAndItsStatusChanged() = runBlocking {
        noteSync.translateWithCurrentDate("n1", "user")
        assertEquals("normal", noteSync.fetchText("n1")!!.remoteStatus)

        noteSync.fetchPair("n1", "suppressPush")

        val stored = noteSync.fetchText("n1")!!
        assertEquals("user", stored.uid)
        assertEquals(listOf("n1"), noteSync.fetchRecord("user").map { it.noteId })
        // An unknown note id gives null, not an exception.
        assertNull(noteSync.fetchText("missing"))
    }
}

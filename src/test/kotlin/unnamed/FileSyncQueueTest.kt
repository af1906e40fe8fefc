/*
 * Tests FileSyncQueue over the profile repository of the shared Room database. File records for a
 * note are enqueued and retried until they move to manual handling, then re-enqueued at a newer
 * version. A separate test checks that a download refused by the server leaves no file. The @After
 * step closes the database singleton and clears its INSTANCE field so the next test gets a new
 * one.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileSyncQueueTest {
    private val queue = FileSyncQueue(AppDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>()).profileRepository())

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * Builds a record for the user and the note whose key is key- followed by the syncId, so
     * findPendingRecords can pick out one file by that key. The version is the only other field
     * that varies.
     */
    private fun file(syncId: String, version: Int) =
        FileSyncRecord(syncId, "user", "note", "item", "key-$syncId", "file", version)

    @Test
    fun aNotesFilesAreQueuedRetriedUntilLeftToTheUserAndQueuedAgain() = runBlocking {
        queue.enqueueRecords(arrayListOf(file("a", 1), file("b", 1)), {})
        assertEquals(listOf("a", "b"), queue.mergeSyncIds("user").sorted())

        val a = queue.findPendingRecords("user", "note", setOf("key-a")).single()
        // The row is fetched afresh on each pass, so scheduleRetry is handed the row as the
        // previous call left it. After maxRetries passes, a's retryCount equals maxRetries and
        // archiveRecord lists it for the user.
        repeat(a.maxRetries) { queue.scheduleRetry(queue.findPendingRecords("user", "note", setOf("key-a")).single(), true) }
        val manual = queue.queue.archiveRecord("user").single()
        assertEquals("a", manual.syncId)
        assertEquals(a.maxRetries, manual.retryCount)

        // A newer version of the file is pending again; the same version keeps the stored row.
        queue.enqueueRecords(arrayListOf(file("a", 2), file("b", 1)), {})
        assertEquals(listOf("pending", "pending"), queue.queue.restoreRecord("note").map { it.status })
        assertEquals(0, queue.queue.restoreRecord("note").first { it.syncId == "a" }.retryCount)

        // deleteRecord for the note returns 2: one row each for a and b.
        assertEquals(2, queue.queue.deleteRecord("note"))
    }

    /** A download the server answers with an error status fails and leaves nothing at the target. */
    @Test
    fun aRefusedDownloadFailsAndLeavesNoFile() = runBlocking {
        // The interceptor answers every request with a 404 and never calls proceed, so no network
        // is used and downloadFile sees an error status.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                .body("no such file".toResponseBody()).build()
        }.build()
        val target = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "refused.bin")

        // downloadFile returns false for the refused request, and nothing is written at the target
        // path.
        assertEquals(false, queue.downloadFile(file("a", 1), "https://files.example/a.bin", target.path, client, {}, {}))
        assertFalse(target.exists())
    }
}

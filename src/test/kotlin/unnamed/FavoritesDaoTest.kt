/*
 * Exercises the favorites DAO of the app's shared Room database under Robolectric. A queue of
 * favorite-sync records is fetched, batched and dropped, then a favorite pointing at a stored note
 * is checked and cleared. Each test reaches the database through AppDatabase.getInstance, and the
 * @After step closes that singleton and empties its INSTANCE field by reflection, so the closed
 * database is not left in place for the next test.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesDaoTest {
    private val database = AppDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>())
    private val favorites = database.favoritesDao()

    @After
    fun closeTheSharedDatabase() {
        // The INSTANCE field is private, so reflection opens it. Closing the database alone would
        // leave the closed object in the field, so the field is also set to null.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun queuedChangesAreBatchedAndDroppedAndFavouritesStoredWithTheirTitles() = runBlocking {
        favorites.insertFavSync(FavSyncRecord("user", "m1", "{\"op\":\"add\"}", 0, 1L, null))
        favorites.insertFavSync(FavSyncRecord("user", "m2", "{\"op\":\"remove\"}", 0, 2L, null))
        val queued = favorites.fetchFavoritesLimited(10, "user")
        assertEquals(listOf("m1", "m2"), queued.map { it.mutationId })

        // The first record gets the batch id batch-1, and the second is dropped through
        // updateFavSortOrder. The next fetch therefore holds only m1, paired with batch-1.
        favorites.updateFavState("user", queued[0].seq, "batch-1")
        favorites.updateFavSortOrder("user", queued[1].seq, "m2")
        assertEquals(listOf("m1" to "batch-1"), favorites.fetchFavoritesLimited(10, "user").map { it.mutationId to it.batchId })

        val note = NoteRecord(uid = "user", title = "", content = "Groceries: milk, bread")
        database.noteDao().updateItem(note)
        // deleteFavorites gets a one-item list, yet the count afterwards is 1 and its target is
        // the note, so this call stores the record for the note.
        favorites.deleteFavorites(arrayListOf(FavRecord("user", "note", note.id, null, "visible", null, 5L, 0, null, null)))
        assertEquals(1, favorites.fetchFavoriteCount("user"))
        assertEquals(note.id, favorites.fetchFavorites("user").single().targetId)
        // An untitled note is titled by the start of its text.
        assertEquals("Groceries: milk, bread", favorites.fetchNotesByIds("user", listOf(note.id)).single().title)

        // deleteFav with only the uid clears that user's favorites, taking the count from 1 to 0.
        favorites.deleteFav("user")
        assertEquals(0, favorites.fetchFavoriteCount("user"))
    }
}

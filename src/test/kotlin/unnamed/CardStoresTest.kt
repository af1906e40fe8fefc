package unnamed

import android.content.Context
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The card's stores that the card binder is built on: its pending states and its bound book. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppComponentTest.ComponentApplication::class)
class CardStoresTest {
    @Test
    fun aCardEntryHoldsOnePendingUnbindFlagUntilItIsCleared() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<AppComponentTest.ComponentApplication>()
        val store = (app.generatedComponent() as AppComponent).fileProvider.get()

        store.setCardEntry(" user-1 ", " Card A ", true)
        store.setCardEntry("user-1", "Card A", false)
        assertEquals(false, store.getPendingUnbind("user-1", "Card A"))
        assertTrue(store.isPendingWipe("user-1", "Card A"))
        // A blank entry or user is no entry at all.
        assertNull(store.getPendingUnbind("user-1", " "))
        assertFalse(store.isPendingWipe(" ", "Card A"))

        store.clearCardEntry("user-1", "Card A")
        assertNull(store.getPendingUnbind("user-1", "Card A"))
        assertFalse(store.isPendingWipe("user-1", "Card A"))
    }

    @Test
    fun theBoundBookMergesTheStoredCardsWithTheConnectedOnesAndKeepsItsActiveCardOnlyIfBound() {
        val prefs = mutablePreferencesOf()
        prefs[CardBoundBookStore.boundDevicesKey("SN1")] =
            """{"devices":[{"mac":"aa:bb:cc:dd:ee:01","name":" Desk card ","auth_sn":"SN1"}],"active_mac":"AA:BB:CC:DD:EE:09"}"""
        prefs[CardBoundBookStore.connectedMacsKey("SN1")] = setOf("AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02")

        val book = CardBoundBookStore.readBook(prefs, " SN1 ")

        assertEquals(listOf("AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02"), book.devices.map { it.mac })
        assertEquals("Desk card", book.devices[0].name)
        // The stored active card is not in the book: the first card is active.
        assertEquals("AA:BB:CC:DD:EE:01", book.activeMac)
        // A book that can't be read gives the connected cards alone.
        prefs[CardBoundBookStore.boundDevicesKey("SN1")] = "{not json"
        assertEquals(2, CardBoundBookStore.readBook(prefs, "SN1").devices.size)
    }

    @Test
    fun theFileLedgerKeepsEachCardFileUnderItsCardUntilCleared() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<AppComponentTest.ComponentApplication>()
        val ledger = (app.generatedComponent() as AppComponent).cacheProvider.get()

        assertTrue(ledger.addEntry(" SN1 ", 3, "rec-3.opus", "i1", null))
        // The same name and SN replace the entry; the same SN under another name is another file.
        assertFalse(ledger.addEntry("SN1", 3, "rec-3.opus", "i2", "t2"))
        assertTrue(ledger.addEntry("SN1", 3, "rec-3b.opus", null, null))
        ledger.updateEntry("SN1", 3, "i9")
        assertEquals(listOf("i9" to "t2", "i9" to null), ledger.getLedger("SN1").map { it.instrId to it.trackId })
        // No card, no SN or no name: nothing is stored.
        assertFalse(ledger.addEntry(" ", 4, "rec-4.opus", null, null))
        assertFalse(ledger.addEntry("SN1", 0, "rec-0.opus", null, null))
        assertEquals(emptyList<CardFileLedgerEntry>(), ledger.getLedger(" "))

        ledger.clearEntry("SN1")
        assertEquals(emptyList<CardFileLedgerEntry>(), ledger.getLedger("SN1"))
    }

    @Test
    fun aLedgerEditChangesTheFirstFileOfItsSnAndASyncKeepsTheIdsTheServerLeavesOut() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<AppComponentTest.ComponentApplication>()
        val ledger = (app.generatedComponent() as AppComponent).cacheProvider.get()
        ledger.addEntry("SN2", 5, "a.opus", "i1", "t1")
        ledger.addEntry("SN2", 5, "b.opus", "i2", "t2")

        ledger.addEntryFields("SN2", 5, "c.opus", "i3", null, "AUTH")
        assertEquals(listOf("c.opus", "b.opus"), ledger.getLedger("SN2").map { it.name })
        assertEquals("AUTH", ledger.getLedger("SN2")[0].authSn)

        val local = KeyboardChannel(KeyboardChannel.Card("SN2"), 5, "d.opus")
        ledger.syncEntry(local, null, ServerCard(null, "t9"))
        assertEquals(Triple("d.opus", "i3", "t9"), ledger.getLedger("SN2")[0].let { Triple(it.name, it.instrId, it.trackId) })
        // A file the ledger lacks is added only with the server's ids.
        ledger.syncEntry(KeyboardChannel(KeyboardChannel.Card("SN2"), 6, "e.opus"), null, null)
        assertEquals(2, ledger.getLedger("SN2").size)
        // A stored ledger that can't be read, or whose entries are empty, is an empty ledger.
        assertEquals(emptyList<CardFileLedgerEntry>(), CardFileRepository.parseCards("{not json"))
        assertEquals(emptyList<CardFileLedgerEntry>(), CardFileRepository.parseCards("""[{"sn":0,"name":" "}]"""))
    }
}

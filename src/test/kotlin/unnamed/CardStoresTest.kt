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
}

/*
 * Edits one card's bound-device book inside a single DataStore edit: it reads the book, applies
 * transform, and writes the result back as a JSON StoredBook plus a set of MACs. Nothing is
 * written when cardStore() differs from cardId or when transform returns an equal book.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import java.util.LinkedHashSet

suspend fun CardBoundBookStore.edit(
    context: Context,
    cardId: String,
    transform: CardBoundBook.() -> CardBoundBook,
) {
    context.dataStore.edit { preferences ->
        if (cardStore() != cardId) return@edit
        val book = CardBoundBookStore.readBook(preferences, cardId)
        val updated = book.transform()
        if (updated == book) return@edit

        // With no devices left, both keys are removed instead of storing an empty book.
        if (updated.devices.isEmpty()) {
            preferences.remove(CardBoundBookStore.boundDevicesKey(cardId))
            preferences.remove(CardBoundBookStore.connectedMacsKey(cardId))
            return@edit
        }

        preferences[CardBoundBookStore.boundDevicesKey(cardId)] = CardBoundBook.gson.toJson(
            CardBoundBook.StoredBook(
                activeMac = updated.activeDevice?.mac,
                devices = updated.devices.map {
                    CardBoundBook.StoredDevice(
                        mac = it.mac,
                        transport = it.transport,
                        safeString = it.safeString,
                        enabled = it.enabled,
                        model = it.model,
                        serial = it.serial,
                    )
                },
            ),
        )
        // LinkedHashSet keeps the deviceOrder() sequence and drops duplicate MACs in the set given
        // to preferences.
        preferences[CardBoundBookStore.connectedMacsKey(cardId)] = LinkedHashSet(updated.deviceOrder())
    }
}

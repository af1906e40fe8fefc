/*
 * Supplies the Gson list type for ledger entries plus two checks: a two-minute pending window, and
 * whether a card and its ledger entry are usable.
 */
package unnamed

import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

val cardListType: Type = object : TypeToken<List<CardFileLedgerEntry>>() {}.type

private const val RECENT_INSERT_WINDOW_MS = 2 * 60 * 1000L

fun isWithinWindow(entry: CardFileLedgerEntry, now: Long): Boolean {
    if (entry.askAiPendingAt <= 0L) return false
    val elapsed = now - entry.askAiPendingAt
    // Example: pending at 1000 and now 121000 gives elapsed 120000, which equals the window, so
    // false.
    return elapsed >= 0L && elapsed < RECENT_INSERT_WINDOW_MS
}

fun isValidCard(card: CardFileInfo, entry: CardFileLedgerEntry?): Boolean {
    if (card.sn <= 0 || card.name.isBlank() || card.size <= 0) return false
    if (entry == null || !entry.streamComplete || !entry.localAudioExists) return false
    val noteId = entry.noteId
    if (noteId == null || noteId.isBlank()) return false
    if (entry.deleted) return false
    // A recorded fingerprint must equal the card's derived file name.
    if (entry.transferFingerprint != null && entry.transferFingerprint != CardFileNaming.cardFileName(card)) return false
    if (entry.transferMarked) return false
    return true
}

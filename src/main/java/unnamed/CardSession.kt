/*
 * Tracks one card flash session bound to a card link, identified by normalized MAC and link
 * generation, plus the file serial and name it expects. Results are accepted only from that link
 * and only when they don't contradict the expected file. Missing expectations are learned from the
 * first accepted result. Each link match rechecks the connection and calls onConnected only while
 * the card is still on that link and the session isn't cancelled.
 */
package unnamed

import java.io.File
import java.util.UUID

class CardSession(
    private val request: CardLinkAuthorization,
    val card: CardLinkClient,
    private val reconnect: AskAiSession,
    initialFlash: CardFlashNoteEvent,
    private val onConnected: CardAuthorizationCheck
) {
    val sessionId: String = UUID.randomUUID().toString()
    var expectedTagId: Int? = initialFlash.fileSN
        private set
    /**
     * Blank names are stored as null, so they never constrain matching.
     */
    private var expectedUid: String? = initialFlash.fileName?.takeIf { !it.isBlank() }

    @Volatile
    var cancelled = false

    @Volatile
    var finished = false

    fun getSessionFile(cacheDir: File): File = File(cacheDir, "card_flash_askai/$sessionId")

    fun matchesRequest(gen: Long, mac: String): Boolean {
        if (mac.normalizeMacOrUpper() != request.mac.normalizeMacOrUpper() || gen != request.linkGen) return false
        // A successful match also runs the connection check, so this is not a pure predicate.
        notifyConnected()
        return true
    }

    fun matchesResult(mac: String, gen: Long, event: CardFlashNoteEvent): Boolean {
        if (!matchesRequest(gen, mac)) return false
        expectedTagId?.let { expected ->
            event.fileSN?.let { fileSN ->
                if (expected != fileSN) return false
            }
        }
        val fileName = event.fileName?.takeIf { !it.isBlank() }
        expectedUid?.let { expected ->
            fileName?.let { actual ->
                if (expected != actual) return false
            }
        }
        // Missing expectations are filled from this event: with expectedTagId null, an event with
        // fileSN 5 passes and pins 5, so a later event with fileSN 6 is rejected.
        if (expectedTagId == null) {
            expectedTagId = event.fileSN
        }
        if (expectedUid == null) {
            expectedUid = fileName
        }
        return true
    }

    fun notifyConnected() {
        // Any drift in connection, link generation or MAC is reported instead of calling
        // onConnected.
        if (cancelled || !card.isConnected() || card.linkGen() != request.linkGen ||
            card.macAddress().normalizeMacOrUpper() != request.mac.normalizeMacOrUpper()
        ) {
            CoroutineErrors.report("Card connection changed")
            return
        }
        onConnected.invoke()
    }

    fun onShortSessionCancelled() {
        if (cancelled) {
            CoroutineErrors.report("Card short session cancelled")
            return
        }
        reconnect.guard.invoke()
    }

    // Without any expected id or name no tag is matched
    fun findMatchingTag(tags: List<CardFileInfo>): CardFileInfo? {
        return tags.firstOrNull { tag ->
            val tagId = expectedTagId
            !(tagId == null && expectedUid == null || tagId != null && tag.sn != tagId) &&
                (expectedUid == null || tag.name == expectedUid)
        }
    }
}

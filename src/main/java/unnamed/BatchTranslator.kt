/*
 * Defines a coroutine-based contract whose abstract operations subclasses supply, plus one
 * concrete batch path. translateAll runs each text through translateWithCurrentDate in turn, which
 * stamps it with a fresh Date and delegates to translateWithDate. Only after every text has been
 * handled does it pass the same list to sendChunk in slices.
 */
package unnamed

import java.util.Date

abstract class BatchTranslator {

    abstract suspend fun translateOne(text: String) 

    abstract suspend fun fetchByKey(key: String)

    abstract suspend fun translateWithDate(text: String, lang: String, date: Date)

    abstract suspend fun fetchText(text: String): NoteSyncRecord?

    abstract suspend fun fetchResult(key: String): List<NoteSyncRecord>

    abstract suspend fun fetchRecord(id: String): List<NoteSyncRecord>

    abstract suspend fun fetchEntry(name: String)

    abstract suspend fun fetchStatus(id: String)

    abstract suspend fun fetchOptions(key: String)

    /**
     * Of all the abstract members, this is the only one that is not a suspend function, so it can
     * be called outside a coroutine.
     */
    abstract fun lookupSource(data: String, tag: String): RoomFlowCollector

    abstract suspend fun fetchFlagged(uri: String, remote: Boolean)

    abstract suspend fun fetchIndexed(page: Int, key: String)

    abstract suspend fun fetchWithFlag(id: String, flag: Boolean)

    abstract suspend fun fetchPair(key: String, secret: String)

    abstract suspend fun fetchToggled(id: String, visible: Boolean)

    abstract suspend fun sendChunk(items: List<String>)

    /**
     * Handles each item with the current date, then sends the whole list in chunks of at most 900.
     */
    open suspend fun translateAll(texts: ArrayList<String>, lang: String) {
        // An empty list returns before any call, so sendChunk never receives an empty chunk.
        if (texts.isEmpty()) return
        
        texts.forEach { text ->
            this.translateWithCurrentDate(text, lang)
        }

        // For example, 2000 texts are sent as three calls of 900, 900 and 200 items, in order.
        texts.chunked(900).forEach { chunk ->
            this.sendChunk(chunk)
        }
    }

    /**
     * Wrapper for translateWithDate using current date.
     */
    suspend fun translateWithCurrentDate(text: String, lang: String) {
        // Each call creates its own Date, so texts in one batch can carry slightly different
        // timestamps.
        this.translateWithDate(text, lang, Date())
    }
}

/*
 * Calls wqr.d with database and an h5o holding the current coroutine context, this repository and
 * the record.
 */
package unnamed

import kotlin.coroutines.coroutineContext

suspend fun NoteRepository2.processTranscriptionList(record: TranscriptionRecord) {
    val context = coroutineContext
    wqr.d(database, h5o(context, this, record, null))
}

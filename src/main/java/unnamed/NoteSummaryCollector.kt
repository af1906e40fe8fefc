/*
 * Asks the note repository for a summary of each emitted note record, and prints and logs any
 * exception so collection goes on.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NoteSummaryCollector(
    private val record: BaseApplication
) : FlowCollector<NoteRecord> {

    override suspend fun emit(noteRecord: NoteRecord) {
        try {
            record.noteRepository.genNoteRecordSummary(noteRecord)
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logMessage("home genNoteRecordSummary ${e.message}", "OnPrireLia")
        }
    }
}

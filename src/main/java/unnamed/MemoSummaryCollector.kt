/*
 * Asks the note repository for a summary of each memo emitted, and prints and logs any exception
 * so collection goes on.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MemoSummaryCollector(
    private val application: BaseApplication
) : FlowCollector<Memo> {

    override suspend fun emit(memo: Memo) {
        try {
            this.application.noteRepository.genMemoRecordSummary(memo) {}
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logMessage("home genMemoRecordSummary ${e.message}", "OnPrireLia")
        }
    }
}

/*
 * Prepares a voice memo from a memo record and a document record, and sets the returned controller
 * to state 3. It then packages the prepared record with a deferred step.
 */
package unnamed

class HandleMemoVoiceResultContinuation(
    private val repository: NoteRepository2,
    private val memoRecord: NoteRecord,
    private val documentRecord: NoteRecord2,
) : suspend () -> NoteRepository2.CheckState {
    override suspend fun invoke(): NoteRepository2.CheckState {
        val derivedRecord = repository.prepareMemoVoice(memoRecord, documentRecord)
        val controller = derivedRecord.second
        controller.setState(3)

        // addNote runs only when the caller invokes it, and reuses the records and controller
        // captured here.
        return NoteRepository2.CheckState(
            original = derivedRecord.first,
            bookDevice = controller,
            addNote = {
                repository.ensureDerivedRecord(memoRecord, documentRecord, derivedRecord.first, controller)
            },
        )
    }
}

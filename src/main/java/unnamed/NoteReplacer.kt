/*
 * Replaces the ledger entry that matches kind and groupId with a new one whose timestamp is
 * this.noteId. The first match supplies the transfer and ask-AI fields. All matches are removed
 * and the new entry is appended.
 */
package unnamed

class NoteReplacer(
    private val noteId: String,
    private val kind: Int,
    private val groupId: String,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val itemList = input as List<CardFileLedgerEntry>;
        val capturedFile = itemList.firstOrNull {
            it.sn == this.kind && it.name == this.groupId
        };
        val filterAt = ArrayList<CardFileLedgerEntry>();
        // Every matching entry is dropped, not only the first, so duplicates collapse into the
        // single appended entry.
        for (file in itemList) {
            if (!(file.sn == this.kind && file.name == this.groupId)) {
                filterAt.add(file);
            } else {
                continue;
            }
        };
        // takeUnless turns the value into null wherever njv.F returns true for it.
        val nextFile = capturedFile?.noteId?.takeUnless(njv::F);
        // With no match, transferMarked becomes false, askAiPendingAt becomes 0 and the other
        // carried fields become null.
        val scanned = capturedFile?.transferMarked ?: false;

        val entry = CardFileLedgerEntry(
            timestamp = this.noteId,
            sn = this.kind,
            name = this.groupId,
            hasTimestamp = false,
            constraintFlag = false,
            noteId = nextFile,
            transferMarked = scanned,
            transferFingerprint = capturedFile?.transferFingerprint,
            askAiConversationId = capturedFile?.askAiConversationId?.takeUnless(njv::F),
            askAiRequestId = capturedFile?.askAiRequestId,
            askAiAccountId = capturedFile?.askAiAccountId,
            askAiPendingAt = capturedFile?.askAiPendingAt ?: 0L,
        );

        // The replacement always ends up last, wherever the old entry was.
        val mutated = filterAt.plus(entry);
        return mutated;
    }
}

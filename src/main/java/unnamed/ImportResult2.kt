package unnamed

/**
 * Outcome of importing a note.
 */
sealed class ImportResult2 {

    /**
     * The note was imported.
     *
     * @param noteId Id of the imported note.
     */
    data class Imported(
        val noteId: String,
        val transferMarked: Boolean
    ) : ImportResult2() {

        /**
         * Returns a copy with only the flag changed. The note id is kept, and this instance is not
         * modified.
         */
        fun withTransferMarked(transferMarked: Boolean): Imported {
            return copy(transferMarked = transferMarked)
        }
    }

    /**
     * The note had already been imported.
     *
     * @param noteId Id of the existing note.
     */
    data class AlreadyImported(
        val noteId: String,
        val transferMarked: Boolean
    ) : ImportResult2()

    /**
     * The import was rejected.
     *
     * @param reason Why it was rejected.
     */
    data class Rejected(
        val reason: RejectReason
    ) : ImportResult2()
}

package unnamed

/**
 * Stores this file's version in the repository under its item id.
 */
suspend fun saveFileVersionsCoroutine(noteRepository: NoteRepository2, it: MissingFile) {
    noteRepository.applyFileVersions(
        mapOf(
            it.itemId to it.fileVersion
        )
    )
}

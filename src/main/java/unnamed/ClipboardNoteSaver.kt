package unnamed

/**
 * Saves the clipboard text the voice keyboard offers as a note of the signed-in user; the
 * application does it, and reports back through the callback.
 */
interface ClipboardNoteSaver {
    fun saveClipboardNote(requestId: String, text: String, userId: String, callback: ClipboardSaveCallback)
}

/** A new id for a save request; a repeated save of the same clip reuses its id. */
fun generateRequestId(): String = java.util.UUID.randomUUID().toString()

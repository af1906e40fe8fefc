/*
 * Fetches a contact's related notes for the current user, falling back to an empty user ID.
 */
package unnamed

private suspend fun ContactRelatedNotesViewModel.loadContactNotes(contactId: String): Any? {
    val currentUserId =
        ConfigManager.factory.getInstance(application).uid ?: ""
    return repository.getRelatedNotes(currentUserId, contactId)
}

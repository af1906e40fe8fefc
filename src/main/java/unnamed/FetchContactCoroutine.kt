package unnamed

/**
 * Loads contacts including self, keeps the first per contactId, drops placeholders, and sorts by
 * name.
 */
suspend fun fetchContactList(viewModel: SettingsSpeakerViewModel): List<ContactRecord> {
    return viewModel.contactRepository.getContactsIncludingSelf()
        .distinctBy { it.contactId }
        .filter { it.isPlaceholder.not() }
        .sortedWith(ContactComparator())
}

/*
 * Removes the given contact from the page's contact store, then reloads the page.
 */
package unnamed

private suspend fun ContactDelayEmitter(page: SpeakerPageState, contact: ContactRecord) {
    page.contactStore.removeContact(contact, true)
    page.reload()
}

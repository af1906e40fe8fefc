/*
 * Suspends while asking the contact list source to dismiss itself.
 */
package unnamed

private suspend fun ContactListEmitter(source: ContactListSource) {
    source.dismiss()
}

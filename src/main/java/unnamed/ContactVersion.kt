/*
 * Tracks one contact's version number and deleted flag; defaults are empty, zero and false.
 */
package unnamed

data class ContactVersion(
    var contactId: String = "",
    var version: Int = 0,
    var isDeleted: Boolean = false,
)

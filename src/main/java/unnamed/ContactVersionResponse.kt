/*
 * Holds a nullable list of contact versions, null unless set.
 */
package unnamed

internal data class ContactVersionResponse(
    var list: List<ContactVersion>? = null
)

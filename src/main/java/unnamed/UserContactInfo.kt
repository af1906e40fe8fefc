/*
 * Contact row with id, name, JSON data, deletion flag and version; the secondary constructor
 * serialises a whole ContactRecord into data.
 */
package unnamed

data class UserContactInfo(
    var contactId: String = "",
    var name: String = "",
    var data: String? = null,
    var isDeleted: Boolean = false,
    var version: Int = 0
) {
    constructor(contactRecord: ContactRecord) : this(
        contactRecord.id,
        contactRecord.name,
        ApiRequests.gson.toJson(contactRecord),
        false,
        contactRecord.version
    )
}

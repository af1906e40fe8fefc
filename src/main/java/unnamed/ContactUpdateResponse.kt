/*
 * Carries one nullable sync time, null unless set.
 */
package unnamed

data class ContactUpdateResponse(
    var syncTime: Long? = null,
)

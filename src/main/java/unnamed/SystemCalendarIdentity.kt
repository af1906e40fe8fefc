/*
 * Pairs a calendar id with an optional account name, with equality over both.
 */
package unnamed

data class SystemCalendarIdentity(val calendarId: String, val accountName: String?) {
    override fun toString(): String = "SystemGoogleCalendarIdentity(id=$calendarId, account=$accountName)"
}

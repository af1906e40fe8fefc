/*
 * Response model wrapping an optional AppVersion, which stays null when absent.
 */
package unnamed

data class AppVersionResponse (
    var version: AppVersion? = null
)

/*
 * Response wrapper for an optional list of user settings, null by default.
 */
package unnamed

data class UserSettingResponse(
    var settings: List<UserSetting>? = null,
)

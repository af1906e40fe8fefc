/*
 * Holds an optional uid, login type and display name, each defaulting to null.
 */
package unnamed

data class DeviceBindingOwner(
    val uid: String? = null,
    val loginType: String? = null,
    val displayName: String? = null,
)

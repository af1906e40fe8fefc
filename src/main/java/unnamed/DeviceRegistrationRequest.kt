/*
 * Holds the fields for registering a device with a provider token; the platform defaults to
 * android.
 */
package unnamed

internal class DeviceRegistrationRequest(
    clientInfo: ClientInfo,
    val deviceId: String,
    val market: String,
    val providerCode: String,
    val providerToken: String,
    val country: String? = null,
    val notificationEnabled: Boolean? = null,
    val platform: String = "android",
) : ApiClientHolder(clientInfo)

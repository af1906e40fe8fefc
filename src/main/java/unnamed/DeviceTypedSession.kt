/*
 * API client holder that also carries an optional device type, null unless given.
 */
package unnamed

public class DeviceTypedSession(
    clientInfo: ClientInfo,
    public val deviceType: String? = null,
) : ApiClientHolder(clientInfo)

package unnamed

/**
 * The session goes only to BaseDeviceState. Name and body are required.
 */
public class NotificationContent(
    session: AccountSession,
    var name: String,
    var body: String,
    var tagline: String? = null,
    var description: String? = null,
    var icon: String? = null
) : BaseDeviceState(session)

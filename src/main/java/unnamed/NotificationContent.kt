package unnamed

/**
 * The session goes only to ApiClientHolder. Name and body are required.
 */
public class NotificationContent(
    session: ClientInfo,
    var name: String,
    var body: String,
    var tagline: String? = null,
    var description: String? = null,
    var icon: String? = null
) : ApiClientHolder(session)

package unnamed

/**
 * Device state bound to a session, with an optional type that starts null.
 */
class TypedItem(
    session: AccountSession,
    var type: String? = null
) : BaseDeviceState(session)

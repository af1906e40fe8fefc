package unnamed

/**
 * What the network client hands out about itself to whoever reports its events: the user's base
 * URL with the device id, the payload key, and the client's info, each read when asked.
 */
class EventBus2(
    val endpoint: () -> kotlin.Pair<String, String>,
    val payloadKey: () -> String,
    val onConnect: () -> Unit,
    val onDisconnect: () -> Unit,
    val onMessage: () -> Unit,
    val onError: () -> Unit,
    val clientInfo: () -> ClientInfo?,
)

package unnamed

/**
 * What the network client hands out about itself, each read when asked: the user service's base
 * URL with the device id, the payload key, and the client's info; and four callbacks, which the
 * client leaves empty.
 */
class EventBus2(
    val endpoint: () -> kotlin.Pair<String, String>,
    val payloadKey: () -> String,
    val callback1: () -> Unit,
    val callback2: () -> Unit,
    val callback3: () -> Unit,
    val callback4: () -> Unit,
    val clientInfo: () -> ClientInfo?,
)

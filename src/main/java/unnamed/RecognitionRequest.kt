package unnamed

import java.util.UUID

// ========= Recognition =========
class RecognitionRequest(
    clientInfo: ClientInfo,
    var sessionId: String = UUID.randomUUID().toString().replace("-", ""),
    var language: String? = null,
    var isAsync: Boolean = false,
    var hotwords: Boolean = true,
    var lexicons: List<String>? = null,
    var sourceId: String? = null,
) : ApiClientHolder(clientInfo)

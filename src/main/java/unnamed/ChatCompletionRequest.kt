package unnamed

import java.util.UUID

/**
 * Default session id is a random UUID with hyphens stripped: 32 hex characters.
 */
class ChatCompletionRequest(
    clientInfo: ClientInfo,
    var sessionId: String = UUID.randomUUID().toString().replace("-", ""),
    var model: String? = null,
    var stream: Boolean = false,
    var thinking: Boolean = false,
    var temperature : Float? = null,
    var topP :Float? = null,
    var messages: List<RoleMessage>,
    var choiceIndex: Int = 0,
    var bizType: String? = null,
    var sourceId: String? = null
): ApiClientHolder(clientInfo) {
    /**
     * Always 1; it is not a constructor parameter.
     */
    val version:Int = 1

    /** AiUtils's form: a streamed call is archived, prompt is its thinking; the scene is the business type, dyName the source. */
    constructor(
        clientInfo: ClientInfo, requestId: String, model: String?, isArchived: Boolean = false, prompt: Boolean = false,
        temperature: Float? = null, topP: Float? = null, messages: List<RoleMessage>, scene: String? = null, dyName: String? = null,
    ) : this(clientInfo, requestId, model, isArchived, prompt, temperature, topP, messages, bizType = scene, sourceId = dyName)
}

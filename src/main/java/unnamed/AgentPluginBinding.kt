package unnamed

/**
 * Defaults allow an empty binding; the ids map to snake_case JSON names.
 */
data class AgentPluginBinding(
    var bound: Boolean = false,
    @field:JsonField("external_user_id") var externalUserId: String? = null,
    @field:JsonField("external_chat_id") var externalChatId: String? = null,
)

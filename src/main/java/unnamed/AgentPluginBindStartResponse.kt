package unnamed

/**
 * Defaults let any field be absent; expiresAt and qrcodeUrl stay null.
 */
data class AgentPluginBindStartResponse(
    var channel: String = "",
    @JsonFieldName("session_key")
    var sessionKey: String = "",
    var link: String = "",
    @JsonFieldName("expires_at")
    var expiresAt: String? = null,
    var status: String = "",
    @JsonFieldName("qrcode_url")
    var qrcodeUrl: String? = null
)

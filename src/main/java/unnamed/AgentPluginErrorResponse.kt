package unnamed

/**
 * Every field defaults to null, so an unset field reads as null.
 */
data class AgentPluginErrorResponse(
    var ok: Boolean? = null,
    var reason: String? = null,

    @z8t("upstream_status")
    var upstreamStatus: Int? = null
)

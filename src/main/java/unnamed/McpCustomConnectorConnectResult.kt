package unnamed

data class McpCustomConnectorConnectResult(
    var authorizationRequired: Boolean? = null,
    var authorizationUrl: String? = null
) {
    // A non-blank authorization URL is only needed when authorization is required.
    fun hasRequiredFields(): Boolean {
        val required = authorizationRequired ?: return false
        if (!required) {
            return true
        }
        val url = authorizationUrl
        return url != null && !url.isBlank()
    }
}

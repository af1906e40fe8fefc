package unnamed

/**
 * One input of a connector's credential form (AgentPluginConnectionView.credentialFields): the
 * value is submitted under code; type "password" hides the typed text.
 */
data class CredentialField(
    var code: String = "",
    var label: String = "",
    var type: String = "",
    var placeholder: String? = null,
    var helperText: String? = null,
    var required: Boolean = false,
)

/*
 * Mutable holder of the optional texts a credential form shows, plus a help link; every field
 * defaults to null.
 */
package unnamed

data class AgentPluginCredentialForm(
    var title: String? = null,
    var description: String? = null,
    var helpText: String? = null,
    var helpUrl: String? = null,
    var submitText: String? = null,
    var cancelText: String? = null,
)

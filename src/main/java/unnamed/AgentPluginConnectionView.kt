/*
 * Carries one agent plugin's connection state, credential form and tools; every field has a
 * default, so Kotlin emits a no-arg constructor that Gson can use.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * JSON may name the account externalAccount or external_account; connectType starts as oauth and
 * connected as false.
 */
data class AgentPluginConnectionView(
    var provider: String = "",
    var name: String = "",
    var description: String = "",
    var summary: String? = null,
    var icon: String = "",
    var platform: List<String> = emptyList(),
    var version: Int? = null,
    var connectType: String = "oauth",
    var connected: Boolean = false,
    var status: Int? = null,
    var enabled: Int = 0,
    @SerializedName(value = "externalAccount", alternate = ["external_account"]) var externalAccount: String? = null,
    var scope: String? = null,
    var credentialFields: List<CredentialField> = emptyList(),
    var credentialForm: AgentPluginCredentialForm? = null,
    var tools: List<AgentTool> = emptyList(),
)

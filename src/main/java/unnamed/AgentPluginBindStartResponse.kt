/*
 * Gson maps the reply's snake_case keys onto these fields, and a key missing from the reply leaves
 * that field's default in place.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentPluginBindStartResponse(
    var channel: String = "",
    @SerializedName("session_key")
    var sessionKey: String = "",
    var link: String = "",
    @SerializedName("expires_at")
    var expiresAt: String? = null,
    var status: String = "",
    @SerializedName("qrcode_url")
    var qrcodeUrl: String? = null
)

/*
 * Gson writes sessionId under the session_id key; silent defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SessionRequest(
    clientInfo: ClientInfo,
    @SerializedName("session_id")
    var sessionId: String,
    var silent: Boolean? = null
) : ApiClientHolder(clientInfo)

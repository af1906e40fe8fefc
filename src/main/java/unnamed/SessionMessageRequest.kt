/*
 * Request body that Gson serializes with snake_case names; the client info goes to
 * ApiClientHolder. Null id lists are left out under Gson's default settings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal class SessionMessageRequest(
    clientInfo: ClientInfo,
    @SerializedName("session_id") var sessionId: String,
    @SerializedName("message_id") var messageId: String,
    @SerializedName("note_ids") var noteIds: List<String>? = null,
    @SerializedName("topic_ids") var topicIds: List<String>? = null
) : ApiClientHolder(clientInfo)

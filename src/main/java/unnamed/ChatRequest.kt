/*
 * Request body for a chat query: session, message and query text plus optional prompt, time, note,
 * topic and attachment fields, with snake_case JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ChatRequest(
    clientInfo: ClientInfo,
    @SerializedName("session_id") var sessionId: String,
    @SerializedName("message_id") var messageId: String,
    var query: String,
    @SerializedName("prompt_id") var promptId: String? = null,
    var time: String? = null,
    @SerializedName("note_ids") var noteIds: List<String>? = null,
    @SerializedName("topic_ids") var topicIds: List<String>? = null,
    var attachments: List<AskAttachmentItem>? = null
) : ApiClientHolder(clientInfo)

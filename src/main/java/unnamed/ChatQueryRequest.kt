package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a request sets only what it needs; client info
 * goes to ApiClientHolder.
 */
internal class ChatQueryRequest(
     clientInfo: ClientInfo,
     var type: String? = null,
     var query: String? = null,
     @SerializedName("query_id")
     var queryId: String? = null,
     @SerializedName("session_id")
     var sessionId: String? = null,
     @SerializedName("note_id")
     var noteId: String? = null,
     @SerializedName("prompt_id")
     var promptId: String? = null,
     @SerializedName("message_id")
     var messageId: String? = null,
     var time: String? = null,
     var tier: String?= null,
     @SerializedName("web_search") var webSearch: Boolean? = null,
     var memory: Boolean? = null,
     @SerializedName("note_ids") var noteIds: List<String>? = null,
     @SerializedName("topic_ids") var topicIds: List<String>? = null,
     var attachments: List<AskAttachmentItem>? = null,
     var skills: List<String>? = null
) : ApiClientHolder(clientInfo)

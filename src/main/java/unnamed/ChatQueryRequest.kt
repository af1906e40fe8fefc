package unnamed

/**
 * Every field is nullable and defaults to null, so a request sets only what it needs; client info
 * goes to BaseRequest.
 */
internal class ChatQueryRequest(
     clientInfo: a8c,
     var type: String? = null,
     var query: String? = null,
     @z8t("query_id")
     var queryId: String? = null,
     @z8t("session_id")
     var sessionId: String? = null,
     @z8t("note_id")
     var noteId: String? = null,
     @z8t("prompt_id")
     var promptId: String? = null,
     @z8t("message_id")
     var messageId: String? = null,
     var time: String? = null,
     var tier: String?= null,
     @z8t("web_search") var webSearch: Boolean? = null,
     var memory: Boolean? = null,
     @z8t("note_ids") var noteIds: List<String>? = null,
     @z8t("topic_ids") var topicIds: List<String>? = null,
     var attachments: List<AskAttachmentItem>? = null,
     var skills: List<String>? = null
) : BaseRequest(clientInfo)

package unnamed

/**
 * 推送消息实体
 */
class PushMessage(
    var messageId: String? = null,
    var type: String? = null,
    var title: String? = null,
    var body: String? = null,
    var imageUrl: String? = null,
    var deeplink: String? = null,
    var data: Map<String, String>? = null,
    var createTime: Long? = null,
    var sessionState: Int? = null,
)

/*
 * Topic data whose secondary constructor copies a TopicRecord, stores its Gson JSON in data and
 * marks it not deleted.
 */
package unnamed

data class UserTopicInfo(
    var name: String? = null,
    var topicId: String? = null,
    var data: String? = null,
    var isDeleted: Boolean? = null,
    var version: Int = 0
) {
    constructor(topic: TopicRecord) : this(topic.name, topic.id, null, null, topic.version) {
        data = ApiRequests.gson.toJson(topic)
        isDeleted = false
    }
}

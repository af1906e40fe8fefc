/*
 * Describes a topic reference with an id string that defaults to empty, plus an optional name and
 * url.
 */
package unnamed

data class AgentSessionTopicRef2(
    var id: String = "",
    var name: String? = null,
    var url: String? = null
) {
    override fun toString(): String {
        return "AgentSessionTopicRefResponse(id=$id, name=$name, url=$url)"
    }
}

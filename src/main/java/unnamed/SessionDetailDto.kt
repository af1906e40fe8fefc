package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A session's detail as the server sends it (agent/sessions/get): the session, its messages and
 * files, whether a run is active, and the counters the local copy keeps. ChatMappers' toDomain
 * makes the app's AgentSessionDetail of it.
 */
data class SessionDetailDto(
    var session: AgentSessionResponse? = null,
    var messages: List<AgentSessionMessageResponse>? = null,
    @SerializedName("message_count")
    var messageCount: Int = 0,
    var files: List<AgentSessionFileResponse>? = null,
    @SerializedName("active_run")
    var activeRun: Boolean = false,
    @SerializedName("session_state")
    var sessionState: Int? = null,
    var summary: String? = null,
    @SerializedName("chat_count")
    var chatCount: Int = 0,
    var version: Int = 0,
)

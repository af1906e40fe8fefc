package unnamed

/** An error answer's body from the assistant's server (written from AgentSkillRepository's reads). */
data class ErrorBody(
    val statusCode: Int? = null,
    val message: String? = null,
    val reason: String? = null,
    val error: String? = null,
    val upstreamStatus: Int? = null,
)

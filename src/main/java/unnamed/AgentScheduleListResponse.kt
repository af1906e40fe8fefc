/*
 * Holds a nullable list of scheduled tasks and a nullable cursor string, both null by default.
 */
package unnamed

data class AgentScheduleListResponse(

    var tasks: List<ScheduledTask>? = null,

    var nextCursor: String? = null
)

package unnamed

/** The JSON body of a schedule action card: the scheduled task's status. */
data class ScheduleCardPayload(
    val status: String? = null,
)

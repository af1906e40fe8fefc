/*
 * Sends a schedule update for scheduleId, packing every field with the holder's client info into
 * one TaskUpdateRequest; nullable fields pass through as given.
 */
package unnamed

suspend fun updateSchedule(
    holder: ApiClientHolder2,
    scheduleId: String?,
    title: String?,
    content: String?,
    date: String?,
    alarmMinutes: Int?,
    startTime: String?,
    endTime: String?,
): Any? = holder.getConfigStore().updateSchedule(
    TaskUpdateRequest(
        holder.getClientInfo(), scheduleId, title, content, date,
        alarmMinutes, startTime, endTime,
    )
)

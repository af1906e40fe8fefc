package unnamed

/** The server's answer to a scheduled task's delete (written from AgentScheduleRepository.deleteSchedule). */
data class Task2(var taskId: String = "", var deleted: Boolean = false)

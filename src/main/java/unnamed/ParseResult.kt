package unnamed

/**
 * The result of reading a scheduled task's rule (written from IcsEventParser and RecurrenceParser):
 * the rule, or why and where it failed.
 */
sealed interface ParseResult {
    class Success(@JvmField val rule: RecurrenceRule) : ParseResult

    data class Failure(val reason: Reason = Reason.InvalidEvent, val field: String? = null) : ParseResult

    enum class Reason { InvalidEvent, InvalidTimezone, InvalidStart, UnknownProperty, InvalidRecurrence, UnalignedStart }
}

/*
 * Mutable holder for schedule settings: a recurring flag that defaults to false, plus optional
 * repeat, frequency and interval values.
 */
package unnamed

data class AgentScheduleSummary(
    var isRecurring: Boolean = false,
    var repeat: String? = null,
    var frequency: String? = null,
    var interval: Int? = null
)

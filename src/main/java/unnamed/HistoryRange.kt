/*
 * Selectable history windows in days, each with a display label. from maps an exact day count back
 * to its entry; any other count, such as 100, falls back to SixMonths.
 */
package unnamed

enum class HistoryRange(
    val value: Int,
    val label: String,
) {
    OneYear(value = 365, label = "1 年内"),
    SixMonths(value = 182, label = "6 个月内"),
    ThreeMonths(value = 91, label = "3 个月内"),
    OneMonth(value = 30, label = "1 个月内"),
    ;

    companion object {
        val defaultSelected: HistoryRange = SixMonths

        fun from(days: Int): HistoryRange = when (days) {
            365 -> OneYear
            182 -> SixMonths
            91 -> ThreeMonths
            30 -> OneMonth
            else -> defaultSelected
        }
    }
}

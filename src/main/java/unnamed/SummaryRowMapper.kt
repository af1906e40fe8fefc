package unnamed

import kotlin.Pair

/** A row of the history page's summary card: its name on the left, its value on the right. */
class SummaryRowMapper : (Pair<String, String>) -> String {
    override fun invoke(row: Pair<String, String>): String =
        "<div class='row'><span>${FormatUtils.escapeHtml(row.first)}</span><span>${FormatUtils.escapeHtml(row.second)}</span></div>"
}

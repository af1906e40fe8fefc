/*
 * Turns a connection event into an HTML marker placed by its time within a window of total
 * milliseconds that begins at start. The marker carries an escaped tooltip of state, status and
 * formatted time.
 */
package unnamed

import java.util.Locale

class UsageBarTooltipMapper(
  private val start: Long,
  private val total: Long,
  private val formatter: CardChartHtml.ChartFormatter
) : Function1<DeviceConnectionEvent, String> {

    override fun invoke(event: DeviceConnectionEvent): String {
        // Example: start 1000, total 4000 and atMillis 2000 give 25.0, written as left:25.000%.
        val percent = (event.atMillis - start).toDouble() / total.toDouble() * 100.0
        val tip = FormatUtils.escapeHtml(
            "${FormatUtils.connectionStateText(event.kind)} · ${CardChartHtml.statusText(event) ?: FormatUtils.connectionStateText(event.kind)} · ${formatter.formatTime(event.atMillis)}"
        )
        // Locale.ROOT keeps a dot as the decimal separator in the CSS value whatever the device
        // locale.
        return "<i style='left:${String.format(Locale.ROOT, "%.3f", percent)}%;background:${
            when (event.kind.ordinal) {
                6 -> "#0a84ff"
                7 -> "#bf5af2"
                8 -> "#ff9f0a"
                9 -> "#ff2d55"
                else -> "#8e8e93"
            }
        }' data-tip='$tip'></i>"
    }
}

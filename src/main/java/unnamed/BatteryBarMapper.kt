package unnamed

import kotlin.Pair

/**
 * A 10-minute slot of the battery chart (1000 x 120 units) as a bar as high as the slot's reading;
 * blue while charging, green otherwise.
 */
class BatteryBarMapper(
    private val slotWidth: Double,
    private val formatter: CardChartHtml.ChartFormatter,
) : (Pair<Int, DeviceConnectionEvent>) -> String {
    override fun invoke(slot: Pair<Int, DeviceConnectionEvent>): String {
        val (index, event) = slot
        val percent = event.battery ?: return ""
        val barHeight = percent.coerceIn(0, 100) * 1.2
        val fill = if (event.label == "charging") "#0a84ff" else "#30d158"
        val tip = FormatUtils.escapeHtml("$percent% · ${formatter.formatTime(event.atMillis)}")
        return "<rect x='${FormatUtils.formatOneDecimal(index * slotWidth)}' y='${FormatUtils.formatOneDecimal(120 - barHeight)}'" +
            " width='${FormatUtils.formatOneDecimal(slotWidth)}' height='${FormatUtils.formatOneDecimal(barHeight)}' fill='$fill' data-tip='$tip'/>"
    }
}

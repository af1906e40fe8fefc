package unnamed

/**
 * A signal reading as a dot of the signal chart (1000 x 120 units): x by its time within the
 * window, y by its value within the padded range [lo, lo + height]; readings weaker than -75 dBm
 * are orange.
 */
class SignalPointMapper(
    private val start: Long,
    private val span: Double,
    private val lo: Double,
    private val height: Double,
    private val tag: String,
    private val formatter: CardChartHtml.ChartFormatter,
) : (DeviceConnectionEvent) -> String {
    override fun invoke(event: DeviceConnectionEvent): String {
        val rssi = event.rssi ?: return ""
        val x = FormatUtils.formatOneDecimal((event.atMillis - start) / span * 1000)
        val y = FormatUtils.formatOneDecimal(120 - (rssi - lo) / height * 120)
        val fill = if (rssi < -75) "#ff9f0a" else "#30d158"
        val tip = FormatUtils.escapeHtml("$tag$rssi dBm · ${formatter.formatTime(event.atMillis)}")
        return "<circle cx='$x' cy='$y' r='3' fill='$fill' data-tip='$tip'/>"
    }
}

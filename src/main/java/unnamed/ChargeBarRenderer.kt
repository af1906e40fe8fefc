/*
 * Renders one battery sample as an SVG rect string for a 120-unit-tall bar chart, placing it by
 * its index and coloring it by charge state and level.
 */
package unnamed

import kotlin.math.max

class ChargeBarRenderer(
    private val scale: Double,
    private val formatter: ChartFormatter,
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        val (index, event) = value as Pair<Int, BatterySample>
        val battery = event.batteryLevel
        val stateLabel = event.chargingState
        // A missing level is drawn as 0 percent.
        val percentage = battery ?: 0
        val isCharging = stateLabel == "charging" || stateLabel == "full"
        // Height scales 0–100% to 0–120, so 50% gives 60.0 and y 60.0, while 0% is raised to 2.0
        // so the bar stays visible.
        val barHeight = max(percentage / 100.0 * 120.0, 2.0)
        val x = formatTwoDecimals(scale * index)
        val y = formatOneDecimal(120.0 - barHeight)
        val width = formatTwoDecimals(scale * 0.72)
        val height = formatOneDecimal(barHeight)
        // Charging or full wins over level; otherwise levels below 10 and below 20 get the two
        // warning colors.
        val fill = when {
            isCharging -> "#2388FF"
            percentage < 10 -> "#FF3D10"
            percentage < 20 -> "#FFC226"
            else -> "#41C255"
        }
        val chargeState = if (isCharging) "充电中" else "未充电"
        val timestamp = formatter.formatTime(event.atMillis)
        val element = "<rect x='$x' y='$y' width='$width' height='$height' fill='$fill' data-tip='${percentage}% · $chargeState · $timestamp'/>"
        return element
    }
}

package unnamed

import kotlin.Pair

/** An hour tick of the connection timeline: a thin line at its place on the 1000-unit scale. */
class HourTickMapper : (Pair<Double, String>) -> String {
    override fun invoke(tick: Pair<Double, String>): String =
        "<rect x='${FormatUtils.formatOneDecimal(tick.first * 1000)}' y='0' width='0.8' height='112' fill='#8e8e93' opacity='.35'/>"
}

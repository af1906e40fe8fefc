package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class CardChartHtmlTest {
    private fun battery(minute: Long, percent: Int, label: String? = null) =
        DeviceConnectionEvent.create(minute * 60_000L, DeviceType.RING, "AA", ConnectionKind.BATTERY, label = label, battery = percent)!!

    @Test
    fun drainRateCountsOnlyShortFallingStepsOffTheCharger() {
        val falling = listOf(battery(0, 90), battery(30, 88), battery(60, 86), battery(90, 84))
        assertEquals("现在 84% · 最低 84% · 未充电时约 4.0%/小时", CardChartHtml.chargeEstimateText(falling))
        // A rise on the charger and a gap over 30 minutes add nothing to the rate.
        val charged = falling + battery(100, 90, "charging") + battery(200, 80)
        assertEquals("现在 80% · 最低 80% · 未充电时约 4.0%/小时", CardChartHtml.chargeEstimateText(charged))
        // Under an hour of falling steps gives no rate.
        assertEquals("现在 88% · 最低 88%", CardChartHtml.chargeEstimateText(falling.take(2)))
        assertEquals("--", CardChartHtml.chargeEstimateText(emptyList()))
    }
}

/*
 * Builds HTML fragments for a device detail chart. ChartFormatter holds zone-bound time formatters
 * and device-specific labels, and builds an hour axis whose tick positions are fractions of a
 * start–end window. appendSegment writes one SVG rect per interval into a caller-supplied
 * StringBuilder, scaled to a 1000-unit width. buildCardHtml wraps an axis and a body in a card
 * with zoom buttons keyed by device. chargeEstimateText and statusText turn connection events into
 * battery-summary and state text.
 */
package unnamed

import java.time.Instant
import kotlin.Pair
import java.time.ZoneId
import java.util.Locale
import kotlin.math.max

/** 设备详情图表的 HTML 拼装。 */
object CardChartHtml {
    class ChartFormatter(deviceType: DeviceType, val zone: ZoneId) {
        val timeFormatter = java.time.format.DateTimeFormatter
            .ofPattern("MM-dd HH:mm:ss", Locale.ROOT)
            .withZone(zone)
        val hourFormatter = java.time.format.DateTimeFormatter
            .ofPattern("HH:mm", Locale.ROOT)
            .withZone(zone)
        val deviceKey = when (deviceType) {
            DeviceType.RING -> "ideaRing"
            DeviceType.CARD -> "ideaCard"
        }
        val deviceLabel = when (deviceType) {
            DeviceType.RING -> "戒指"
            DeviceType.CARD -> "录音卡"
        }
        val isRing = deviceType == DeviceType.RING
        val signalLabel = if (isRing) "扫描时信号（dBm）" else "信号强度（dBm）"
        val signalNote = if (isRing) {
            "信号：未知。戒指 SDK 不提供连接中的信号，只在扫描（添加 / 扫描连接）时采样；后台回连不扫描。"
        } else "信号：未知。连接中且空闲时才会采样。"
        val signalNoteHtml = if (isRing) {
            "<div class='note'>戒指 SDK 不提供连接中的信号，以上均为扫描时采样，不代表连接中的实时信号。</div>"
        } else ""

        /**
         * When hourTicks returns nothing, it falls back to two labels: the start time and 现在. That
         * happens for an empty or reversed window, or when no qualifying hour falls inside it.
         * Otherwise each tick is placed absolutely at ratio×100% and centred on that point by the
         * -50% shift.
         */
        fun axisHtml(width: Int, start: Long, end: Long): String {
            val ticks = hourTicks(width, start, end)
            if (ticks.isEmpty()) {
                return "<div class='axis'><span>${formatTime(start)}</span><span>现在</span></div>"
            }
            val tickHtml = ticks.joinToString("") { (ratio, label) ->
                "<span style='position:absolute;left:${ratio * 100}%;transform:translateX(-50%)'>${FormatUtils.escapeHtml(label)}</span>"
            }
            return "<div style='position:relative;height:16px;margin-top:6px;color:var(--sub);font-size:11px'>$tickHtml</div>"
        }

        /**
         * Walks whole hours strictly after start and before end, in the formatter's zone. It keeps
         * only those whose hour of day is a multiple of width, so width must be non-zero or %
         * throws. Example: start 09:40, end 14:10, width 2 gives 10:00, 12:00 and 14:00 at ratios
         * of about 0.074, 0.519 and 0.963.
         */
        fun hourTicks(width: Int, start: Long, end: Long): List<Pair<Double, String>> {
            val span = end - start
            if (span <= 0) return emptyList()
            // Truncating and then adding an hour means a start exactly on the hour gets no tick at
            // its own position.
            var tickMillis = java.time.ZonedDateTime.ofInstant(Instant.ofEpochMilli(start), zone)
                .truncatedTo(java.time.temporal.ChronoUnit.HOURS)
                .plusHours(1)
            val ticks = ArrayList<Pair<Double, String>>()
            while (tickMillis.toInstant().toEpochMilli() < end) {
                if (tickMillis.hour % width == 0) {
                    val ratio = (tickMillis.toInstant().toEpochMilli() - start).toDouble() / span.toDouble()
                    ticks += ratio to hourFormatter.format(tickMillis)
                }
                tickMillis = tickMillis.plusHours(1)
            }
            return ticks
        }

        fun formatTime(epochMs: Long): String {
            return timeFormatter.format(Instant.ofEpochMilli(epochMs))
        }
    }

    /**
     * deviceKey goes into the zoomBy/zoomReset calls and into the ids <key>scroll and <key>zoom,
     * so the page script and these ids must use the same key. The axis sits inside the zoom
     * wrapper, while body follows the scroll container.
     */
    fun buildCardHtml(deviceLabel: String, deviceKey: String, axis: String, body: String): String {
        return buildString {
            append("<div class='card'>")
            append("<div class='cap'>$deviceLabel<span class='zoomctl'>")
            append("<button onclick=\"zoomBy('$deviceKey', 0.5)\">−</button>")
            append("<button onclick=\"zoomBy('$deviceKey', 2)\">＋</button>")
            append("<button onclick=\"zoomReset('$deviceKey')\">重置</button></span></div>")
            append("<div class='scroll' id='${deviceKey}scroll'><div class='zoomwrap' id='${deviceKey}zoom'>")
            append(axis).append("</div></div>").append(body).append("</div>")
        }
    }

    fun appendSegment(
        start: Long,
        span: Double,
        formatter: ChartFormatter,
        out: StringBuilder,
        left: Long,
        right: Long,
        kind: ConnectionKind?,
    ) {
        // x and width map the window onto 0..1000 units. For example, start 0, span 3600000, left
        // 900000 and right 1800000 give x 250.0 and width 250.0. Width never drops below 0.5, so
        // very short intervals stay visible.
        val x = FormatUtils.formatOneDecimal(((left - start) / span) * 1000)
        val width = FormatUtils.formatOneDecimal(max(((right - left) / span) * 1000, 0.5))
        val label = kind?.let { FormatUtils.connectionStateText(it) } ?: "无记录"
        // Colour is chosen by ordinal+1, with -1 for a null kind. Ordinals 0 and 1 get green and
        // yellow, 3 to 5 get red, a null kind gets faint grey, and anything else gets solid grey.
        val fill = when (kind?.let { it.ordinal + 1 } ?: -1) {
            1 -> "#30d158"
            2 -> "#ffd60a"
            4, 5, 6 -> "#ff453a"
            -1 -> "rgba(127,127,127,.18)"
            else -> "#8e8e93"
        }
        // The tooltip is escaped because it is written into a single-quoted data-tip attribute.
        val tip = FormatUtils.escapeHtml(
            "$label · ${formatter.formatTime(left)} ~ ${formatter.formatTime(right)} · ${FormatUtils.formatDuration(right - left)}",
        )
        out.append("<rect x='").append(x).append("' y='0' width='").append(width)
            .append("' height='112' fill='").append(fill).append("' data-tip='").append(tip).append("'/>")
    }

    /**
     * Returns -- when the last event has no battery value, even if earlier events do. Otherwise it
     * reports the latest value, the minimum over all events and an optional drain rate.
     */
    fun chargeEstimateText(connections: List<DeviceConnectionEvent>): String {
        val summary = connections.lastOrNull()
            ?.battery
            ?.let { currentPercent ->
                val levels = connections.mapNotNull { it.battery }
                // Drain is computed only when at least two events carry battery values. It sums
                // elapsed time and percent drop over the adjacent pairs that pass the filter.
                val drainMs = levels.size.takeIf { it > 1 }?.let {
                    // 仅统计未充电、电量不升、间隔不超过 30 分钟的相邻记录
                    val segments = connections.zipWithNext().filter { (from, to) ->
                        from.battery != null && to.battery != null &&
                            from.label != "charging" && to.label != "charging" &&
                            to.battery <= from.battery &&
                            to.atMillis - from.atMillis <= 30 * 60_000L
                    }
                    segments.sumOf { (from, to) -> to.atMillis - from.atMillis } to
                        segments.sumOf { (from, to) -> from.battery!! - to.battery!! }
                }
                // Example: pairs 80→78 in 20 min, 78→75 in 25 min and 75→73 in 20 min give 65 min
                // and 7 points. That is about 6.46 per hour, shown as 6.5.
                val drainPerHour = drainMs?.let { (duration, consumedUse) ->
                    consumedUse / (duration / 3_600_000.0)
                }
                BatterySummary(
                    currentPercent,
                    levels.minOrNull() ?: currentPercent,
                    drainPerHour.takeIf {
                        // The rate is kept only when the qualifying pairs cover at least an hour,
                        // which also suppresses any result from a zero total duration.
                        drainMs != null && drainMs.first >= 60 * 60_000L
                    },
                )
            }
        return summary?.let {
            // Locale.ROOT keeps a dot as the decimal separator.
            val drainText = it.drainPerHour?.let { value ->
                " · 未充电时约 ${"%.1f".format(Locale.ROOT, value)}%/小时"
            }.orEmpty()
            "现在 ${it.latest}% · 最低 ${it.lowest}%$drainText"
        } ?: "--"
    }

    /**
     * Returns null when the event has no label. Text before the first ' · ' is translated if it is
     * a known key and kept as is otherwise; text after it is appended unchanged. For example,
     * 'stop · 12s' becomes 结束录音 · 12s.
     */
    fun statusText(event: DeviceConnectionEvent): String? {
        val label = event.label ?: return null
        val detail = label.substringAfter(" · ", "")
        val status = label.substringBefore(" · ").let {
            when (it) {
                "charging" -> "充电中"
                "notCharging" -> "未充电"
                "full" -> "已充满"
                "start" -> "开始录音"
                "stop" -> "结束录音"
                "auto" -> "后台回连"
                "ota" -> "固件升级"
                "unexpected" -> "意外断开"
                "manual" -> "手动断开"
                else -> it
            }
        }
        if (detail.isEmpty()) return status
        return "$status · $detail"
    }
}

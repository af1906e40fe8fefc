/*
 * Shows the connection history of one device as an HTML report covering the last 24 hours.
 * onCreate reads the device kind, id and name from the intent and shows a spinner through Compose.
 * It then launches LoadHistory, which starts the recorder, reads the device's events on the
 * store's dispatcher and builds the page off the main thread. BuildHistoryPage takes one `now` and
 * a window starting 24 hours earlier, and from these derives a connection-state timeline, a signal
 * chart, a 10-minute battery chart, summary rows, an event log, and inline CSS and script for
 * tooltips and zoom. The finished string goes into the `html` state, which swaps the spinner for a
 * WebView.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import java.time.ZoneId
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseActivity
import unnamed.BatteryBarMapper
import unnamed.CardChartHtml
import unnamed.CardChartHtml.ChartFormatter
import unnamed.ConnectionKind
import unnamed.DeviceConnectionEvent
import unnamed.DeviceConnectionEventsJob
import unnamed.DeviceConnectionHistoryRecorder
import unnamed.DeviceConnectionHistoryStore
import unnamed.DeviceType
import unnamed.FormatUtils
import unnamed.HourTickMapper
import unnamed.PairStateMapper
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.SignalPointMapper
import unnamed.SummaryRowMapper
import unnamed.SvgDividerLine
import unnamed.UsageBarTooltipMapper
import unnamed.toUpperOrNull

/**
 * 单设备连接历史页：把最近 24 小时的连接事件生成 HTML 报告。
 */
class DeviceConnectionHistoryActivity : BaseActivity() {
    /**
     * Assigned in onCreate after the disabled check and before LoadHistory starts. LoadHistory
     * reads both fields, so reading them before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: DeviceConnectionHistoryStore
    lateinit var recorder: DeviceConnectionHistoryRecorder
    /**
     * Compose-observed state: null means the report is still loading. LoadHistory writes it once
     * when the page string is ready, and that write recomposes ConnectionHistoryContent.
     */
    private var html by mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns true the method stops here, before store and recorder are assigned, so
        // no load is ever launched.
        if (finishIfDisabled()) {
            return
        }
        store = DeviceConnectionHistoryStore.getInstance(this)
        // The application component's recorder (binding 33; this screen has no Hilt base to inject it).
        recorder = ((application as BaseApplication).generatedComponent() as AppComponent).editorProvider.get()

        // The extra must equal an enum constant name exactly, since the match is case-sensitive. A
        // missing or unknown value yields null.
        val type = intent.getStringExtra("device_kind")?.let { value ->
            DeviceType.entries.find { it.name == value }
        }
        val id = intent.getStringExtra("device_id").toUpperOrNull()
        val name = intent.getStringExtra("device_name")
        // Type and id are required, and either one missing closes the screen. The name may stay
        // null, and the page header then just omits it.
        if (type == null || id == null) {
            finish()
            return
        }

        // Content is set before the load starts, so the spinner shows at once while html is still
        // null.
        setContent {
            ConnectionHistoryContent(html)
        }

        // lifecycleScope cancels this coroutine if the activity is destroyed. In that case html is
        // simply never set.
        lifecycleScope.launch {
            LoadHistory(this@DeviceConnectionHistoryActivity, id, type, name).run()
        }
    }


    /**
     * Holds the activity so it can read store and recorder and write html back when the page is
     * done.
     */
    private class LoadHistory(
        private val activity: DeviceConnectionHistoryActivity,
        private val deviceId: String,
        private val device: DeviceType,
        private val label: String?
    ) {
        /**
         * The order matters: start the recorder, then read events, then build the page. Each
         * withContext returns to lifecycleScope's dispatcher, so html is written from there.
         */
        suspend fun run() {
            activity.recorder.run {
                start()
//w                deviceRepository.refresh()
            }
            val events = activity.store.run {
                // The read runs on the store's own dispatcher. DeviceConnectionEventsJob is
                // invoked as a function and returns the event list for this id.
                withContext(dispatcher) { DeviceConnectionEventsJob(this@run, deviceId)() }
            }
            // Building the page is pure string work, so it runs on Dispatchers.Default to keep the
            // main thread free.
            activity.html = withContext(Dispatchers.Default) {
                BuildHistoryPage(device, deviceId, events, label)()
            }
        }


        /**
         * Turns one device's events into a complete HTML document. Its only inputs besides the
         * constructor values are the current time and the system time zone.
         */
        private class BuildHistoryPage(
            private val device: DeviceType,
            private val deviceId: String,
            private val events: List<DeviceConnectionEvent>,
            private val label: String?
        ) {

            operator fun invoke(): String {
                val formatter = ChartFormatter(device, ZoneId.systemDefault())
                val now = System.currentTimeMillis()
                // The window is 24 × 3,600,000 = 86,400,000 ms. Every chart maps times in [start,
                // now] onto a 0–1000 viewBox width.
                val start = now - 24 * 3_600_000L
                // Each filter keeps the order of events. The sweeps below (findLast at start, the
                // segment walk, the battery slot pointer) rely on ascending atMillis.
                val connections = events.filter { it.kind.isConnectionState }
                val signalPoints = events.filter { it.kind == ConnectionKind.SIGNAL && it.rssi != null }
                val recording = events.filter { it.kind.isRecordingAction }
                val chargePoints = events.filter { it.kind == ConnectionKind.BATTERY && it.battery != null }
                val span = now - start
                val recTicks = if (span <= 0L) {
                    ""
                } else {
                    recording.joinToString("", transform = UsageBarTooltipMapper(start, span, formatter))
                }
                // These three strings (recording marks, a 3-hour axis and a 1-hour axis) are
                // reused in both the timeline and battery cards. The CSS shows axis-fine instead
                // of axis-wide at widths of 820px and above.
                val preEvent1 = listOf(
                    "<div class='marks'>",
                    recTicks,
                    "</div>"
                ).joinToString("")
                val preEvent2 = listOf(
                    "<div class='axis-wide'>",
                    with(formatter) {
                        axisHtml(3, start, now)
                    },
                    "</div>"
                ).joinToString("")
                val preEvent3 = listOf(
                    "<div class='axis-fine'>",
                    with(formatter) {
                        axisHtml(1, start, now)
                    },
                    "</div>"
                ).joinToString("")
                val spanDouble = span.toDouble()
                // 连接状态时间线：按事件逐段着色，最后一段延伸到现在。
                val segments = StringBuilder()
                // This is the state in force when the window opens: the kind of the last
                // connection event at or before start. It is null if no such event exists.
                var state = connections.findLast { it.atMillis <= start }?.kind
                var segStart = start
                // Each in-window event closes the running segment at its own time and opens a new
                // one with its kind. For example, if the state before start is CONNECTED and a
                // disconnect comes at start+2h, this yields [start, start+2h] connected, then a
                // new segment from start+2h.
                connections.forEach { segment ->
                    if (segment.atMillis > start) {
                        CardChartHtml.appendSegment(start, spanDouble, formatter, segments, segStart, segment.atMillis, state)
                        segStart = segment.atMillis
                        state = segment.kind
                    }
                }
                // The last open segment always runs to now, so the timeline covers the whole
                // window even when there are no events in it.
                CardChartHtml.appendSegment(start, spanDouble, formatter, segments, segStart, now, state)
                val ticks = formatter.hourTicks(3, start, now).joinToString("", transform = HourTickMapper())
                val tl = CardChartHtml.buildCardHtml(
                    "连接状态",
                    "tl",
                    """<svg class='tl' viewBox='0 0 1000 112' preserveAspectRatio='none' style='width:100%;height:112px;border-radius:8px'>$segments$ticks</svg>""" + preEvent1 + preEvent2 + preEvent3,
                    "<div style='display:flex;gap:12px;flex-wrap:wrap;color:var(--sub);font-size:11px;margin-top:8px'>" + """
<span><i style='display:inline-block;width:9px;height:9px;border-radius:2px;background:#30d158'></i> 在线</span>
<span><i style='display:inline-block;width:9px;height:9px;border-radius:2px;background:#ffd60a'></i> 连接中</span>
<span><i style='display:inline-block;width:9px;height:9px;border-radius:2px;background:#ff453a'></i> 失败 / 蓝牙异常</span>
<span><i style='display:inline-block;width:9px;height:9px;border-radius:2px;background:#8e8e93'></i> 未连接</span>
<span><i style='display:inline-block;width:9px;height:9px;border-radius:2px;background:rgba(127,127,127,.18)'></i> 无记录</span>
<span><i style='display:inline-block;width:3px;height:11px;border-radius:1px;background:#bf5af2'></i> 录音</span>
<span><i style='display:inline-block;width:3px;height:11px;border-radius:1px;background:#ff9f0a'></i> 充电</span>
<span><i style='display:inline-block;width:3px;height:11px;border-radius:1px;background:#ff2d55'></i> 绑定</span>
""" + "</div>"
                )
                val signalCaption = formatter.signalLabel
                // With no signal samples the card holds only a caption and a note, with no chart.
                val sig = if (signalPoints.isEmpty()) {
                    "<div class='card'><div class='cap'>${signalCaption}</div><div class='note'>${formatter.signalNote}</div></div>"
                } else {
                    val rssis = signalPoints.mapNotNull { it.rssi }
                    var svg = ""
                    if (spanDouble > 0 && rssis.isNotEmpty()) {
                        // The vertical scale pads the RSSI range by 3 dBm on each side. For
                        // samples from -80 to -60, lo = -83 and height = 26. The max() keeps
                        // height at least 1.
                        val lo = rssis.min().toDouble() - 3
                        val height = max(rssis.max().toDouble() + 3 - lo, 1.0)
                        val tag = if (formatter.isRing) "扫描时 " else ""
                        val lePoints = signalPoints.joinToString(
                            "",
                            transform = SignalPointMapper(start, spanDouble, lo, height, tag, formatter)
                        )
                        // Places the -75 dBm weak-signal line on the same scale. In the example,
                        // (-75+83)/26 ≈ 0.308, so y = 120 - 0.308×120 ≈ 83.1. The line is drawn
                        // only when -75 falls inside the padded range.
                        val weakLine = (-75 - lo) / height
                        val weakHtml = when (weakLine) {
                            in 0.0..1.0 -> "<rect x='0' y='${FormatUtils.formatOneDecimal(120 - weakLine * 120)}'" +
                                "' width='1000' height='0.8' fill='#ff9f0a' opacity='.5'/>".substring(1)

                            else -> ""
                        }
                        // The average uses integer division and truncates toward zero. For
                        // example, -60 and -61 give -121/2 = -60.
                        svg = "<svg viewBox='0 0 1000 120' preserveAspectRatio='none'" +
                            " style='width:100%;height:120px'>$weakHtml$lePoints</svg>" +
                            "<div class='axis'><span>最弱 ${rssis.min()} dBm</span>" +
                            "<span>平均 ${rssis.sum() / rssis.size} dBm</span>" +
                            "<span>最强 ${rssis.max()} dBm</span></div>"
                    }
                    CardChartHtml.buildCardHtml(
                        signalCaption,
                        "sig",
                        svg + formatter.axisHtml(3, start, now),
                        formatter.signalNoteHtml
                    )
                }
                val kindLabel = formatter.deviceLabel
                // 电量：按 10 分钟分格，取格内最后一次电量（距格末 40 分钟内才画）。
                val bat = if (chargePoints.isEmpty()) {
                    ""
                } else {
                    // Builds one battery bar per 10-minute slot: ceil(span/600,000) = 144 slots
                    // for 24 hours. One pointer moves forward through chargePoints, and `matched`
                    // keeps the latest reading before each slot's end, even across slots.
                    val keyPoints: List<Pair<Int, DeviceConnectionEvent>> = if (span > 0L && chargePoints.isNotEmpty()) {
                        val sampled = ((span + 599_999L) / 600_000L).toInt()
                        val slots = ArrayList<Pair<Int, DeviceConnectionEvent>>()
                        var lePoints = 0
                        var matched = null as DeviceConnectionEvent?
                        for (slot in 0 until sampled) {
                            val slotEnd = (slot + 1) * 600_000L + start
                            while (lePoints < chargePoints.size && chargePoints[lePoints].atMillis < slotEnd) {
                                matched = chargePoints[lePoints]
                                lePoints++
                            }
                            val point = matched
                            // A reading counts for a slot only if it is at most 2,400,000 ms (40
                            // min) before the slot end. For example, a reading at start+5min fills
                            // slots ending at 10, 20, 30 and 40 min, then drops out at 50 min if
                            // nothing newer comes.
                            if (point != null && point.battery != null && slotEnd - point.atMillis <= 2_400_000L) {
                                slots.add(Pair(slot, point))
                            }
                        }
                        slots
                    } else {
                        emptyList()
                    }
                    val extraPadding = if (spanDouble > 0 && keyPoints.isNotEmpty()) {
                        // 6.0E8/spanDouble is one slot's share of the window: 600,000/86,400,000 ≈
                        // 0.00694.
                        val primaryPoints = keyPoints.joinToString("", transform = BatteryBarMapper(6.0E8 / spanDouble, formatter))
                        // Horizontal guide lines at the 20, 50 and 80 percent battery levels.
                        val threePercents = listOf(20, 50, 80).joinToString("", transform = SvgDividerLine())
                        "<svg viewBox='0 0 1000 120' preserveAspectRatio='none' style='width:100%;height:120px'>$threePercents$primaryPoints</svg>" +
                            "<div class='axis'><span>10 分钟一格 · 蓝为充电</span>" +
                            "<span>${CardChartHtml.chargeEstimateText(chargePoints)}</span></div>"
                    } else {
                        ""
                    }
                    // The battery card repeats the recording marks and both axes below its chart,
                    // so it lines up with the timeline.
                    CardChartHtml.buildCardHtml(
                        "${kindLabel}电量（%）",
                        "bat",
                        extraPadding + preEvent1 + preEvent2 + preEvent3,
                        "<div style='display:flex;gap:12px;flex-wrap:wrap;color:var(--sub);font-size:11px;margin-top:8px'>" + """
<span><i style='display:inline-block;width:3px;height:11px;border-radius:1px;background:#bf5af2'></i> 录音</span>
<span><i style='display:inline-block;width:3px;height:11px;border-radius:1px;background:#ff9f0a'></i> 充电</span>
<span><i style='display:inline-block;width:3px;height:11px;border-radius:1px;background:#ff2d55'></i> 绑定</span>
""" + "</div>"
                    )
                }
                // Battery readings are left out of the log. The last 200 remaining events are
                // reversed so that the newest appear first.
                val log = listOf(
                    "<div class='card'><div class='cap'>事件（最近 200 条）</div><table>",
                    events.filter { it.kind != ConnectionKind.BATTERY }.takeLast(200).asReversed().joinToString(
                        "",
                        transform = PairStateMapper(formatter, 1)
                    ),
                    "</table></div>"
                ).joinToString("")

                // 汇总指标。

                val labelHtml = label?.trim()?.takeIf { it.isNotEmpty() }?.let { " ${FormatUtils.escapeHtml(it)}" } ?: ""
                // Only the last four characters of the id are shown, escaped for HTML. An id with
                // four or fewer characters is shown whole.
                val nodeId =
                    "••••${FormatUtils.escapeHtml(deviceId.takeLast(4))}"
                val nodeTime = formatter.formatTime(now)

                var onlineState = connections.findLast { it.atMillis <= start }?.kind
                var onlineMs = 0L
                var lastMs = start
                connections.forEach { event ->
                    if (event.atMillis > start) {
                        if (onlineState == ConnectionKind.CONNECTED) {
                            onlineMs += event.atMillis - lastMs
                        }
                        lastMs = event.atMillis
                        onlineState = event.kind
                    }
                }
                // A spell still connected at the end is counted up to now.
                val online = if (onlineState == ConnectionKind.CONNECTED) now - lastMs + onlineMs else onlineMs
                // Measured from the first connection event, or else the first event of any kind,
                // or else now. This may lie before start. The 1,000 ms floor keeps the online-rate
                // division away from zero.
                val since = (connections.firstOrNull() ?: events.firstOrNull())?.atMillis ?: now
                val recordedSpan = max(now - since, 1_000L)

                val preDropRssis = ArrayList<Int>()
                var longestOnline = 0L
                var longestReconnect = 0L
                var reconnectTotal = 0L
                var onlineSince: Long? = null
                var reconnectSince: Long? = null
                var onlineSpell = 0
                var reconnectAttempts = 0
                var disconnectCount = 0
                var reconnectCount = 0
                // Unlike the online-time sweep, this loop walks every connection event, including
                // those before start. A reconnect gap runs from the first drop after being online
                // to the next ordinal-0 event.
                connections.forEach { event ->
                    val atMillis = event.atMillis
                    // 序号 0 开始一段在线；序号 2..5 结束在线并开始计重连
                    when (event.kind.ordinal) {
                        0 -> {
                            // A reconnect is counted only when a drop came before it. For example,
                            // a drop at t and a reconnect at t+90s add 90 s to reconnectTotal.
                            reconnectSince?.let { from ->
                                reconnectCount++
                                val gap = atMillis - from
                                reconnectTotal += gap
                                longestReconnect = max(longestReconnect, gap)
                            }
                            // Repeated ordinal-0 events while already online do not start a new
                            // spell or bump onlineSpell.
                            if (onlineSince == null) {
                                onlineSince = atMillis
                                onlineSpell++
                            }
                            reconnectSince = null
                        }

                        2, 3, 4, 5 -> {
                            // A disconnect is counted only if the device was online. Its pre-drop
                            // RSSI is the last signal sample at or before the drop, and only if
                            // that sample is no older than 1,800,000 ms (30 min).
                            onlineSince?.let { from ->
                                longestOnline = max(longestOnline, atMillis - from)
                                disconnectCount++
                                signalPoints.findLast { it.atMillis <= atMillis }
                                    ?.takeIf { atMillis - it.atMillis <= 1_800_000L }
                                    ?.rssi
                                    ?.let { preDropRssis.add(it) }
                            }
                            // A run of consecutive drop events counts as one reconnect attempt,
                            // timed from the first one.
                            if (reconnectSince == null) {
                                reconnectSince = atMillis
                                reconnectAttempts++
                            }
                            onlineSince = null
                        }
                    }
                }
                // A spell still open at the end can be the longest one, measured up to now.
                onlineSince?.let { longestOnline = max(longestOnline, now - it) }

                val weakSource = signalPoints.mapNotNull { it.rssi }
                val weakRatio = if (weakSource.isEmpty()) {
                    null
                } else {
                    // Weak means strictly below -75 dBm, so a sample of exactly -75 is not weak.
                    weakSource.count { it < -75 }.toDouble() / weakSource.size
                }
                val preDropAverage = if (preDropRssis.isEmpty()) null else preDropRssis.sum() / preDropRssis.size
                // For example, 3 successful reconnects out of 4 attempts show as the formatted
                // ratio 0.75 followed by "3/4". With no attempts the row shows "--".
                val reconnectRate = if (reconnectAttempts > 0) {
                    "${FormatUtils.formatPercent(reconnectCount.toDouble() / reconnectAttempts)} · $reconnectCount/$reconnectAttempts"
                } else {
                    "--"
                }
                // Failures are counted over all connection events, not just those inside the
                // window.
                val failedCount = connections.count { it.kind == ConnectionKind.CONNECTION_FAILED }
                val isRing = formatter.isRing
                val sampleLabel = if (isRing) "扫描信号采样" else "信号采样"
                val samples = signalPoints.mapNotNull { it.rssi }
                val sampleText = if (samples.isEmpty()) {
                    if (isRing) "未知（仅扫描时采样）" else "无"
                } else {
                    "${samples.size} 次 · 平均 ${samples.sum() / samples.size} dBm · 最弱 ${samples.min()}"
                }
                // Summary rows, in display order. The average online time divides the total online
                // time by the number of spells. The last row counts recording events only.
                val rows = listOf(
                    Pair("记录范围", "${formatter.formatTime(start)} ~ ${formatter.formatTime(now)}"),
                    Pair("有记录时段", "${formatter.formatTime(since)} 起 · ${FormatUtils.formatDuration(recordedSpan)}"),
                    Pair("在线率", "${FormatUtils.formatPercent(online.toDouble() / recordedSpan)} · ${FormatUtils.formatDuration(online)}"),
                    Pair("掉线次数", "$disconnectCount 次"),
                    Pair("平均在线时长", if (onlineSpell > 0) FormatUtils.formatDuration(online / onlineSpell) else "--"),
                    Pair("最长一次在线", if (longestOnline > 0L) FormatUtils.formatDuration(longestOnline) else "--"),
                    Pair("重连成功率", reconnectRate),
                    Pair("重连平均时长", if (reconnectCount > 0) FormatUtils.formatDuration(reconnectTotal / reconnectCount) else "--"),
                    Pair("最长一次重连", if (longestReconnect > 0L) FormatUtils.formatDuration(longestReconnect) else "--"),
                    Pair("连接失败", "$failedCount 次"),
                    Pair(sampleLabel, sampleText),
                    Pair("弱信号占比", if (weakRatio != null) FormatUtils.formatPercent(weakRatio) + "（弱于 -75 dBm）" else "--"),
                    Pair("掉线前信号", if (preDropAverage != null) "平均 $preDropAverage dBm" else "--"),
                    Pair("${kindLabel}电量", CardChartHtml.chargeEstimateText(chargePoints)),
                    Pair("事件", "${recording.size} 条")
                ).joinToString("", transform = SummaryRowMapper())

                val title = formatter.deviceKey
                // Puts the page together: summary card, timeline, signal, battery, then the log.
                // The hover script shows the data-tip attribute of the element under the pointer
                // or touch and flips the tip so it stays on screen. applyZoom returns quietly if
                // the id+'zoom' or id+'scroll' element is missing, clamps zoom to 1–96 and keeps
                // the centre fixed. For example, going from 1 to 2 with clientWidth 400 and
                // scrollLeft 0 gives anchor 0.5 and a new scrollLeft of 200.
                return "\n            <!DOCTYPE html><html lang='zh-Hans'><head><meta charset='utf-8'>\n" +
                    "            <meta name='viewport' content='width=device-width, initial-scale=1'>\n" +
                    "            <title>$title 连接记录</title>\n" +
                    "            <style>\n" +
                    ":root { color-scheme: light dark; --bg: #fff; --card: #f5f5f7; --text: #111; --sub: #6b6b70; --line: #e2e2e6; }\n" +
                    "@media (prefers-color-scheme: dark) {\n" +
                    "  :root { --bg: #000; --card: #1c1c1e; --text: #f2f2f7; --sub: #98989f; --line: #2c2c2e; }\n" +
                    "}\n" +
                    "body { margin: 0; padding: 16px; background: var(--bg); color: var(--text);\n" +
                    "       font: 15px/1.5 -apple-system, 'PingFang SC', 'Noto Sans CJK SC', sans-serif; }\n" +
                    "h1 { font-size: 20px; margin: 0 0 4px; }\n" +
                    ".sub { color: var(--sub); font-size: 13px; margin-bottom: 16px; }\n" +
                    ".cap { font-size: 13px; color: var(--sub); margin-bottom: 8px; }\n" +
                    ".note { font-size: 12px; color: var(--sub); margin-top: 8px; }\n" +
                    ".card { background: var(--card); border-radius: 16px; padding: 16px; margin-bottom: 16px; }\n" +
                    ".row { display: flex; justify-content: space-between; padding: 8px 0; border-bottom: 1px solid var(--line); }\n" +
                    ".row:last-child { border-bottom: 0; }\n" +
                    ".row span:last-child { color: var(--sub); text-align: right; }\n" +
                    ".axis { display: flex; justify-content: space-between; color: var(--sub); font-size: 11px; margin-top: 6px; }\n" +
                    "table { width: 100%; border-collapse: collapse; font-size: 13px; }\n" +
                    "td { padding: 6px 0; border-bottom: 1px solid var(--line); vertical-align: top; }\n" +
                    "td:first-child { color: var(--sub); white-space: nowrap; width: 76px; }\n" +
                    "td:last-child { color: var(--sub); text-align: right; }\n" +
                    ".tag { display: inline-block; padding: 1px 8px; border-radius: 999px; font-size: 12px; background: rgba(127,127,127,.18); }\n" +
                    ".marks { position: relative; height: 14px; }\n" +
                    ".marks i { position: absolute; width: 3px; height: 11px; border-radius: 1px; }\n" +
                    "#hovertip { position: fixed; z-index: 99; display: none; pointer-events: none; padding: 5px 9px; border-radius: 8px;\n" +
                    "            font-size: 12px; white-space: nowrap; background: rgba(28,28,30,.94); color: #fff; }\n" +
                    ".axis-fine { display: none; }\n" +
                    ".scroll { overflow-x: auto; overflow-y: hidden; }\n" +
                    ".zoomwrap { width: 100%; position: relative; }\n" +
                    ".zoomctl { float: right; display: flex; gap: 6px; }\n" +
                    ".zoomctl button { font: 13px/1 sans-serif; color: var(--text); background: rgba(127,127,127,.18); border: 0;\n" +
                    "                  border-radius: 6px; padding: 4px 10px; }\n" +
                    "@media (min-width: 820px) {\n" +
                    "  svg.tl { height: 260px !important; }\n" +
                    "  .axis-wide { display: none; }\n" +
                    "  .axis-fine { display: block; }\n" +
                    "}\n" +
                    "</style></head><body>\n" +
                    "            <h1>$title 连接记录</h1>\n" +
                    "            <div class='sub'>$kindLabel$labelHtml $nodeId · 最近 24 小时 · 生成于 $nodeTime</div>\n" +
                    "            <div class='card'>$rows</div>\n" +
                    "            $tl\n" +
                    "            $sig\n" +
                    "            $bat\n" +
                    "            $log\n" +
                    "            <div id='hovertip'></div>\n" +
                    "            <script>\n" +
                    "(function () {\n" +
                    "  var tip = document.getElementById('hovertip');\n" +
                    "  function show(event) {\n" +
                    "    var point = event.touches ? event.touches[0] : event;\n" +
                    "    var target = document.elementFromPoint(point.clientX, point.clientY);\n" +
                    "    var text = target && target.getAttribute ? target.getAttribute('data-tip') : null;\n" +
                    "    if (!text) { tip.style.display = 'none'; return; }\n" +
                    "    tip.textContent = text;\n" +
                    "    tip.style.display = 'block';\n" +
                    "    var x = point.clientX + 12;\n" +
                    "    var y = point.clientY + 16;\n" +
                    "    if (x + tip.offsetWidth > window.innerWidth - 8) { x = point.clientX - tip.offsetWidth - 12; }\n" +
                    "    if (y + tip.offsetHeight > window.innerHeight - 8) { y = point.clientY - tip.offsetHeight - 12; }\n" +
                    "    tip.style.left = x + 'px';\n" +
                    "    tip.style.top = y + 'px';\n" +
                    "  }\n" +
                    "  document.addEventListener('mousemove', show, { passive: true });\n" +
                    "  document.addEventListener('touchstart', show, { passive: true });\n" +
                    "  document.addEventListener('touchmove', show, { passive: true });\n" +
                    "  document.addEventListener('touchend', function () { tip.style.display = 'none'; }, { passive: true });\n" +
                    "})();\n" +
                    "var zoomLevel = { tl: 1, sig: 1, bat: 1 };\n" +
                    "function applyZoom(id, next) {\n" +
                    "  var wrap = document.getElementById(id + 'zoom');\n" +
                    "  var scroll = document.getElementById(id + 'scroll');\n" +
                    "  if (!wrap || !scroll) { return; }\n" +
                    "  var clamped = Math.min(Math.max(next, 1), 96);\n" +
                    "  var anchor = (scroll.scrollLeft + scroll.clientWidth * 0.5) / (scroll.clientWidth * zoomLevel[id]);\n" +
                    "  zoomLevel[id] = clamped;\n" +
                    "  wrap.style.width = (clamped * 100) + '%';\n" +
                    "  scroll.scrollLeft = anchor * scroll.clientWidth * clamped - scroll.clientWidth * 0.5;\n" +
                    "}\n" +
                    "function zoomBy(id, factor) { applyZoom(id, zoomLevel[id] * factor); }\n" +
                    "function zoomReset(id) { applyZoom(id, 1); }\n" +
                    "</script>\n" +
                    "            </body></html>\n" +
                    "        "
            }

        }

    }

}

/** The history page: a spinner until the report is built, then the report in a web view. */
@Composable
private fun ConnectionHistoryContent(html: String?) {
    // While html is null the page shows only a centred spinner.
    if (html == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        // The factory runs once and enables JavaScript, which the tooltip and zoom scripts need.
        // update runs again whenever html changes and reloads the page with a null base URL.
        AndroidView(
            factory = { context -> WebView(context).apply { settings.javaScriptEnabled = true } },
            modifier = Modifier.fillMaxSize(),
            update = { view -> view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null) },
        )
    }
}

/*
 * Stateless helpers that turn numbers, durations, HTML text and connection states into display
 * strings.
 */
package unnamed

import java.util.Locale

object FormatUtils {

    /**
     * Locale.ROOT keeps a dot as the decimal separator; 0.1234 becomes "12.3%".
     */
    fun formatPercent(d: Double): String = String.format(Locale.ROOT, "%.1f%%", d * 100)

    fun formatOneDecimal(d: Double): String = String.format(Locale.ROOT, "%.1f", d)

    fun formatTwoDecimals(d: Double): String = String.format(Locale.ROOT, "%.2f", d)

    /** 时长格式化（秒级） */
    fun formatDuration(millis: Long): String {
        // Integer division drops partial seconds, so 59999 ms counts as 59 seconds.
        val seconds = millis / 1000
        return when {
            seconds < 60 -> "$seconds 秒"
            // 125000 ms gives "2 分 5 秒"; from one hour on, seconds are dropped, so 3725000 ms
            // gives "1 小时 2 分".
            seconds < 3600 -> "${seconds / 60} 分 ${seconds % 60} 秒"
            else -> "${seconds / 3600} 小时 ${seconds % 3600 / 60} 分"
        }
    }

    /** HTML 特殊字符转义 */
    fun escapeHtml(text: String): String {
        fun String.replaceText(old: String, new: String) = replace(old, new)
        // The ampersand is replaced first so the entities added by later steps are not escaped
        // again.
        return text
            .replaceText("&", "&amp;")
            .replaceText("<", "&lt;")
            .replaceText(">", "&gt;")
            .replaceText("'", "&#39;")
            .replaceText("\"", "&quot;")
    }

    /**
     * The when has no else branch, so every new ConnectionKind constant needs its own case here.
     */
    fun connectionStateText(state: ConnectionKind): String = when (state) {
        ConnectionKind.CONNECTED -> "已连接"
        ConnectionKind.CONNECTING -> "连接中"
        ConnectionKind.DISCONNECTED -> "未连接"
        ConnectionKind.CONNECTION_FAILED -> "连接失败"
        ConnectionKind.BLUETOOTH_OFF -> "蓝牙关闭"
        ConnectionKind.UNAUTHORIZED -> "无蓝牙权限"
        ConnectionKind.GESTURE -> "手势"
        ConnectionKind.RECORDER -> "录音"
        ConnectionKind.CHARGING -> "充电"
        ConnectionKind.BINDING -> "绑定"
        ConnectionKind.SIGNAL -> "信号采样"
        ConnectionKind.BATTERY -> "电量"
    }
}

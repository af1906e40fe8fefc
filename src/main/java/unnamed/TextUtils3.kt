/*
 * Stateless text helpers for display, encoding and lyric timing, each working on its own
 * arguments. The only shared member is the constant LRC line regex. pickGreeting reads the device
 * clock, so its result changes with the hour and the day.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import androidx.appcompat.widget.AppCompatTextView
import com.lorleto.prirelia.R
import java.security.MessageDigest
import java.util.Calendar

object TextUtils3 {

    /**
     * Captures start time, end time and text, as in "[00:01.20,00:03.50] hello" giving "00:01.20",
     * "00:03.50" and "hello"; COMMENTS mode ignores literal spaces in the pattern, which has none.
     */
    val lrcLinePattern = Regex("""\[(\d+:\d+\.\d+),(\d+:\d+\.\d+)]\s+(.*)""", RegexOption.COMMENTS)

    fun encodeBase64(data: ByteArray): String {
        // NO_WRAP keeps the output on one line with no inserted line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    @SuppressLint("DefaultLocale")
    fun formatDuration(ms: Long): String {
        // Integer division drops the sub-second remainder; 3_725_000 ms gives "1:02:05", and
        // 65_000 ms gives "01:05" with minutes padded because there are no hours.
        val total = ms / 1000
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        val seconds = total % 60
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    data class GreetingTemplate(val textResId: Int, val showUserName: Boolean)

    fun pickGreeting(): GreetingTemplate {
        val cal = Calendar.getInstance()
        /**
         * Hours 5 to 11 are morning, 12 to 18 afternoon, 19 to 23 evening, and 0 to 4 late night;
         * only the first template of the first three periods shows the user name.
         */
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val period: String
        val templates = when (h) {
            in 5..11 -> {
                period = "morning"
                listOf(
                    GreetingTemplate(R.string.greeting_morning_0, true),
                    GreetingTemplate(R.string.greeting_morning_1, false),
                    GreetingTemplate(R.string.greeting_morning_2, false),
                )
            }
            in 12..18 -> {
                period = "afternoon"
                listOf(
                    GreetingTemplate(R.string.greeting_afternoon_0, true),
                    GreetingTemplate(R.string.greeting_afternoon_1, false),
                )
            }
            in 19..23 -> {
                period = "evening"
                listOf(
                    GreetingTemplate(R.string.greeting_evening_0, true),
                    GreetingTemplate(R.string.greeting_evening_1, false),
                )
            }
            else -> {
                period = "late_night"
                listOf(
                    GreetingTemplate(R.string.greeting_late_night_0, false),
                    GreetingTemplate(R.string.greeting_late_night_1, false),
                )
            }
        }
        /**
         * The key holds year, day of year and period, so the choice stays fixed within one period
         * of a day and can change the next day.
         */
        val key = "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.DAY_OF_YEAR)}-$period"
        /**
         * floorMod keeps the index non-negative for a negative hashCode; with three templates a
         * hash of -7 gives 2 rather than -1.
         */
        return templates[Math.floorMod(key.hashCode(), templates.size)]
    }

    fun hashMd5(input: String): String {
        // Kotlin's toByteArray encodes as UTF-8; each byte then becomes two lowercase hex digits,
        // giving 32 characters.
        val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun stripMarkdown(text: String): String {
        var result = text
        result = result.replace(Regex("\\*\\*(.*?)\\*\\*"), "$1")
        result = result.replace(Regex("\\*(.*?)\\*"), "$1")
        result = result.replace(Regex("`(.*?)`"), "$1")
        result = result.replace(Regex("~~(.*?)~~"), "$1")
        // Images are removed before links are rewritten; otherwise "![alt](url)" would leave
        // "!alt".
        result = result.replace(Regex("!\\[.*?\\]\\(.*?\\)"), "")
        result = result.replace(Regex("\\[([^\\]]+)\\]\\([^\\)]+\\)"), "$1")
        // "## Title " becomes "Title", with the surrounding spaces trimmed.
        result = result.replace(Regex("^#{1,6}\\s*(.*?)\\s*$", RegexOption.MULTILINE), "$1")
        // Only quote lines ending in a newline are stripped; a last line without one keeps its
        // ">".
        result = result.replace(Regex("^>\\s*(.*?)\\n", RegexOption.MULTILINE), "$1\n")
        result = result.replace(Regex("^[-*+]\\s*(.*?)$", RegexOption.MULTILINE), "$1")
        result = result.replace(Regex("^\\d+\\.\\s+(.*?)$", RegexOption.MULTILINE), "$1")
        // Rule markers are removed wherever they appear, so "a---b" becomes "ab".
        result = result.replace(Regex("---|___|\\*\\*\\*"), "")
        return result
    }

    fun setClickableText(view: AppCompatTextView, text: String, onClick: () -> Unit) {
        val spannable = SpannableStringBuilder(text)
        // All three spans cover the whole text, and the foreground span pins the color to the
        // view's current text color.
        spannable.setSpan(ClickableLinkSpan(onClick), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(view.currentTextColor), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view.text = spannable
        // LinkMovementMethod routes taps on the text to its clickable spans; the transparent
        // highlight hides the press highlight.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    /**
     * The fraction is scaled to milliseconds: "01:02.50" and "01:02.5" both give 62_500, digits
     * past the third are dropped. Malformed numbers and more than three colon parts give 0.
     */
    fun parseLrcTime(timeStr: String): Long {
        return try {
            val p = timeStr.split(".")
            val timeP = p.getOrElse(0) { "" }
            // Only the piece after the first dot counts, and a non-numeric fraction falls back to
            // 0 while the rest still parses, so "01:02.ab" gives 62_000.
            val ms = p.getOrElse(1) { "0" }.padEnd(3, '0').take(3).toLongOrNull(10) ?: 0L
            val m = timeP.split(":")
            // "1:02:03.4" has three parts and gives 3_723_400, a bare "75" gives 75_000, and an
            // empty string fails toLong and gives 0.
            when (m.size) {
                1 -> m[0].toLong() * 1000L + ms
                2 -> m[0].toLong() * 60_000L + m[1].toLong() * 1000L + ms
                3 -> m[0].toLong() * 3_600_000L + m[1].toLong() * 60_000L + m[2].toLong() * 1000L + ms
                else -> 0L
            }
        } catch (e: NumberFormatException) {
            0L
        }
    }
}

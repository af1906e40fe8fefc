package unnamed

import java.util.regex.Pattern

/**
 * The input must be a String. "> - # Title" becomes "Title", and an escaped &gt; counts as a quote
 * marker.
 */
class StripMarkdownPrefix : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val text: String = p1 as String
        var line: String = text.trim()
        // Strip heading, quote and list markers until nothing changes.
        while (true) {
            val stripped: String =
                Pattern.compile(
                    "^(?:#+|>|&gt;|[-*+])\\s*"
                ).matcher(line).replaceFirst("")
                    .trimStart()
            if (stripped != line) {
                line = stripped
                continue
            }
            return line
        }
    }
}

/*
 * Maps one value to another by the type fixed at construction: a byte to hex, a timeline item to a
 * summary string, or a saved list back to a URL link annotation.
 */
package unnamed

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles

class ValueMapper2(private val type: Int) : (Any?) -> Any? {
    override operator fun invoke(p0: Any?): Any? {
        return when (type) {
            0 -> {
                val value = p0 as Byte
                // Two lowercase hex digits; 10 becomes 0a and -1 becomes ff.
                String.format("%02x", value)
            }
            1 -> {
                val item = p0 as TimelineItem
                val todo = item.todoSummary()
                val note = item.noteSummary()
                val chat = item.chatSummary()
                "todo=$todo,note=$note,chat=$chat"
            }
            else -> {
                // Expects at least two elements: the URL string first, then the saved styles.
                val list = p0 as List<*>
                val url = list[0] as String
                val second = list[1]
                val saver = s3s.i
                // A stored false or null means no styles were saved
                val styles = if (second == false || second == null) null else saver.b.invoke(second) as TextLinkStyles
                LinkAnnotation.Url(url, styles, null)
            }
        }
    }
}

/*
 * Keeps a backward-linked history of text field values with the newest at head, each node pointing
 * to the one before it. The summed text length of new entries is capped by cutting the oldest node
 * when it exceeds the limit.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

internal class TextHistory {
    private val maxLength = 100_000
    private var head: HistoryNode? = null
    private var tail: HistoryNode? = null
    private var length = 0
    private var lastKey: Long? = null
    var changed = false
        private set

    fun record(value: TextFieldValue) {
        changed = false
        // A value equal to the newest entry, text and selection alike, is ignored.
        if (value != head?.segment) {
            val text = value.annotatedString.text
            val current = head
            if (text == current?.segment?.annotatedString?.text) {
                // Same text: only the selection or composition changed, so update the latest entry in place.
                current?.segment = value
            } else {
                head = HistoryNode(current, value)
                tail = null
                length += text.length
                if (length > maxLength) {
                    // Over the limit: drop the oldest entry.
                    var node = head
                    // With only a head node there is nothing older to drop; otherwise walk to the
                    // second-oldest node so its prev link can be cut, removing exactly one node
                    // per record.
                    if (node?.prev != null) {
                        while (node?.prev?.prev != null) {
                            node = node.prev
                        }
                        node?.prev = null
                    }
                }
            }
        }
    }

    /**
     * Each node links to the older entry; segment is mutable so selection-only edits replace it in
     * place.
     */
    class HistoryNode(var prev: HistoryNode?, var segment: TextFieldValue)
}

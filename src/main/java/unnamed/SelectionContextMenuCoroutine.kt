/*
 * Calls s(), then forwards thw.a's text and range to j when present.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange

suspend fun thw.selectionContextMenu(position: Offset) {
    s()
    thw.a(this)?.let { (text, range) ->
        this.j?.a( text as String, (range as TextRange).a )
    }
}

/*
 * Maps the cursor's rectangle in the text layout to root coordinates and hands it to the rect
 * listener, but only when z is set.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object CursorRectUpdater {
    @JvmStatic
    fun updateCursorRect(
        value: TextFieldValue,
        layoutResult: TextLayoutHelper,
        state: ylw,
        rectF: RectF2,
        dlw: ScopedDispatcher,
        z: Boolean,
        offsetMapping: zmo
    ) {
        if (z) {
            val selectionEnd = TextRange.f(value.b)
            var idx = offsetMapping.b(selectionEnd)
            val measure = TextMeasureUtil.defaultText
            // Chooses the rect: inside the text it uses the character at idx. At the end of the
            // text it uses the previous character, so length 2 with cursor 2 uses index 1. For
            // empty text it uses a rect 1 wide and as tall as the default text measurement.
            val rect = if (idx < state.a.a.b.length) {
                state.b(idx)
            } else if (idx != 0) {
                idx--
                state.b(idx)
            } else {
                val measureResult = TextMeasureUtil.measureDefault(
                    layoutResult.style,
                    layoutResult.density,
                    layoutResult.fontResolver
                )
                // The height is the low 32 bits of the packed measurement, converted as an integer
                // to a float.
                val textHeight = measureResult and 0x00000000FFFFFFFFL

                FloatRect(
                    0.0f,
                    0.0f,
                    1.0f,
                    textHeight.toInt().toFloat()
                )
            }
            val top = rect.top
            val left = rect.left
            // Points are packed with x in the high 32 bits and y in the low 32 bits, as raw float
            // bits.
            val rootPosition = rectF.mapToRoot(
                (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0x00000000FFFFFFFFL)
            )
            val rootX = Float.fromBits((rootPosition shr 32).toInt())
            val rootY = Float.fromBits((rootPosition and 0x00000000FFFFFFFFL).toInt())
            val xBits = rootX.toRawBits().toLong()
            val offset = (rootY.toRawBits().toLong() and 0x00000000FFFFFFFFL) or (xBits shl 32)
            val width = rect.right - left
            val height = rect.bottom - top
            val rootRect = RectFactory.fromOffsetAndSize(
                offset,
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0x00000000FFFFFFFFL)
            )
            // The rect reaches the listener only while this dispatcher is still the service's
            // active session.
            if (dlw.service.activeSession.get() == dlw) {
                dlw.rectListener.onRect(rootRect)
            }
        }
    }
}

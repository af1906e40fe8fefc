/*
 * Applies a DrawStyle to the TextPaint used to draw a span of text. Fill switches the paint to
 * filled glyphs. Stroke switches it to outlines and copies the width, miter limit, join, cap and
 * path effect. Any other style fails an assertion, and a null paint is ignored.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

internal class DrawStyleSpan(private val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            when (val s = style) {
                Fill -> {
                    tp.style = Paint.Style.FILL
                }

                is Stroke -> {
                    tp.style = Paint.Style.STROKE
                    tp.strokeWidth = s.width
                    tp.strokeMiter = s.miter
                    // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code
                    // falls back to miter, just as an unknown cap code falls back to butt.
                    tp.strokeJoin = when (s.join) {
                        0 -> android.graphics.Paint.Join.MITER
                        1 -> android.graphics.Paint.Join.ROUND
                        2 -> android.graphics.Paint.Join.BEVEL
                        else -> android.graphics.Paint.Join.MITER
                    }
                    tp.strokeCap = when (s.cap) {
                        0 -> android.graphics.Paint.Cap.BUTT
                        1 -> android.graphics.Paint.Cap.ROUND
                        2 -> android.graphics.Paint.Cap.SQUARE
                        else -> android.graphics.Paint.Cap.BUTT
                    }
                    tp.pathEffect = s.pathEffect?.effect
                }

                else -> Assertions.fail()
            }
        }
    }
}

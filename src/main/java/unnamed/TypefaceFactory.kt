/*
 * Builds a Typeface from an optional family name, a span style and an int style.
 */
package unnamed

import android.graphics.Typeface

object TypefaceFactory {
    fun createTypeface(
        family: String?,
        spanStyle: TextDecorationSpan,
        style: Int
    ): Typeface {
        // Returns DEFAULT when the style is zero, the span style is DEFAULT and the family is null
        // or empty. Otherwise, style 1 asks for italic, e.g. a null family with style 1 gives an
        // italic DEFAULT at the span's weight.
        return if (style == 0 && spanStyle == TextDecorationSpan.DEFAULT &&
            (family == null || family.isEmpty())
        ) {
            Typeface.DEFAULT
        } else {
            val baseTypeface = if (family == null) {
                Typeface.DEFAULT
            } else {
                Typeface.create(family, 0)
            }
            Typeface.create(baseTypeface, spanStyle.value, style == 1)
        }
    }
}

/*
 * Copies a text style onto a StyledTextView as a view-configuring callback. Color, font size, line
 * height, strike-through and alignment are set first. Font family, style and weight are then
 * layered onto the view's typeface. Finally the text is handed to textStyler and the line count is
 * capped. Each typeface step reads the typeface left by the step before, so their order decides
 * the final font.
 */
package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity

class TextStyleApplier(
    private val textStyler: TextStyler,
    private val text: String,
    private val maxLines: Int,
    private val textStyle: TextStyle3,
    private val defaultColor: Long
) : (StyledTextView) -> Unit {
    override fun invoke(textView: StyledTextView) {
        var color = textStyle.color()
        val paragraphStyle = textStyle.paragraphStyle
        val spanStyle = textStyle.spanStyle
        // An unspecified color falls back to defaultColor.
        if (color == ColorValue.unspecified) {
            ColorValue.unspecifiedMarker
            color = defaultColor
        }
        textView.setTextColor(ColorUtils.toColorInt(color))
        val fontSize = Color2.floatValue(spanStyle.fontSize)
        // Unit 2 is sp, so the size follows the user's font-size setting.
        textView.setTextSize(2, fontSize)
        val lineHeight = paragraphStyle.lineHeight
        // The upper bits hold the unit type; only this unit is applied as a line height
        val unitType = lineHeight and 0xFF00000000L
        if (unitType == 0x100000000L) {
            // Converts the sp value to pixels using the view's display metrics.
            val applyDimension = TypedValue.applyDimension(2, Color2.floatValue(lineHeight), textView.context.resources.displayMetrics)
            textView.applyLineHeightPx(applyDimension.toInt())
        }
        if (spanStyle.textDecoration == TextDecorationFlags.LineThrough) {
            // Flag 16 is the paint's strike-through flag; it is ORed in so the other flags stay
            // set.
            textView.setPaintFlags(textView.getPaintFlags() or 16)
        }
        val align = paragraphStyle.textAlign
        // Values 1 and 5 map to start, 2 and 6 to end, and 3 to center; any other value, including
        // 4, keeps start.
        var gravity = Gravity.START
        if (align != 1 && align != 5) {
            if (align == 2 || align == 6) gravity = Gravity.END
            else if (align == 3) gravity = Gravity.CENTER_HORIZONTAL
        }
        textView.setGravity(gravity)
        // Value 4 also turns on inter-word justification.
        if (align == 4) textView.setJustificationMode(1)
        spanStyle.fontFamily?.let { 
            val context = textView.getContext()
            val fontResolverLegacy = FontResolver.get(context)
            val resolvedFont = fontResolverLegacy.resolve(
                it, 
                TextDecorationSpan.normal, 
                0, 
                65535
            )
            val typeface = resolvedFont.value
            textView.setTypeface(typeface as Typeface)
        }
        spanStyle.fontStyle?.let { 
            val style = it.value
            // Style value 1 becomes italic (2); any other value becomes normal (0).
            val typefaceStyle = if (style != 1) 0 else 2
            val typeface = textView.getTypeface()
            textView.setTypeface(typeface, typefaceStyle)
        }
        spanStyle.fontWeight?.let { 
            val weight = it.weight
            val typeface2 = textView.getTypeface()
            // Rebuilds the current typeface at the given weight with italic set to false.
            val typleface4 = Typeface.create(typeface2, weight, false)
            textView.setTypeface(typleface4)
        }
        // The text is applied only after all the styling above has been set.
        textStyler.applyTo(textView, text)
        textView.setMaxLines(maxLines)
    }
}

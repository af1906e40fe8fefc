/*
 * Builds a non-selectable LinkTextView with tappable links from a Context, capping its lines and
 * picking the link color from the given color, then the style's color, then the fallback.
 */
package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle

private class LinkTextViewFactory (
    private val textColor: Color,
    private val colorSource: TextStyle,
    private val defaultColor: Color,
    private val maxLines: Int
) : (Context) -> LinkTextView {
    override fun invoke(context: Context): LinkTextView {
        // An Unspecified textColor uses the style's color, or defaultColor if that is also
        // Unspecified; e.g. Unspecified text with a red style gives red.
        val color = if (textColor == Color.Unspecified)
            colorSource.color.takeOrElse { defaultColor }
        else
            textColor

        return LinkTextView(context).apply {
            this.maxLines = this@LinkTextViewFactory.maxLines
            setLinkTextColor(color.toArgb())
            setTextIsSelectable(false)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

/*
 * Each public member turns its raw Java arguments into Compose values through the private helpers
 * dp, color, textUnit and textOverflow, then makes the one library call of its name. No state is
 * kept between calls, so members can be called in any order. Where the library has defaults, a
 * mask argument decides per parameter whether the passed value or the default is used. Composable
 * members must still be called from inside a composition, like the functions they wrap.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Compose functions that take Dp, Color or TextUnit in a form that Java can call: Java sees those
 * inline classes as float (Dp) and long (Color, TextUnit) and the functions under mangled names
 * (size-3ABfNKs, Text--4IGK_g, ...). Each member calls the library function of its name; the ones
 * with a mask are the library's defaults call (bit i set: parameter i takes its default).
 */
object ComposeUnits {
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float) = modifier.widthIn(min.dp, max.dp)

    /**
     * Mask bit 0 leaves min unspecified and bit 1 leaves max unspecified; for example mask 2 keeps
     * min.dp and makes max Dp(NaN), which is Dp.Unspecified.
     */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int) =
        modifier.heightIn(dp(min, mask, 0), dp(max, mask, 1))

    /**
     * Bits 0 to 3 stand for minWidth, minHeight, maxWidth and maxHeight in that order. Any set bit
     * makes that bound Dp.Unspecified, so it does not constrain.
     */
    @JvmStatic fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int) =
        modifier.sizeIn(dp(minWidth, mask, 0), dp(minHeight, mask, 1), dp(maxWidth, mask, 2), dp(maxHeight, mask, 3))

    /**
     * As in heightIn, a set bit leaves that minimum unspecified rather than forcing a zero size.
     */
    @JvmStatic fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int) =
        modifier.defaultMinSize(dp(minWidth, mask, 0), dp(minHeight, mask, 1))

    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Here the default is 0f, not NaN, because padding's own defaults are 0.dp; mask 1 gives no
     * horizontal padding and vertical.dp.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(dp(horizontal, mask, 0, 0f), dp(vertical, mask, 1, 0f))

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * Bits 0 to 3 map to start, top, end and bottom, and each set bit gives that side zero
     * padding.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(dp(start, mask, 0, 0f), dp(top, mask, 1, 0f), dp(end, mask, 2, 0f), dp(bottom, mask, 3, 0f))

    /**
     * The colour arrives as the Long that Java holds for Color and is rebuilt bit for bit by
     * color.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(color(color), shape)

    /** Modifier.clickable (clickable-oSLSa3U, Role being an inline class) with no interaction source; mask bits 0-2: enabled, label and role take their defaults. */
    @JvmStatic @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int) =
        modifier.clickable(
            enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role, onClick = onClick,
        )

    /** Modifier.combinedClickable with only enabled, onLongClick and onClick given; mask bit 0: enabled takes its default. */
    @JvmStatic fun combinedClickable(modifier: Modifier, enabled: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int) =
        modifier.combinedClickable(enabled = mask and 1 != 0 || enabled, onLongClick = onLongClick, onClick = onClick)

    /** Arrangement.spacedBy(space) (spacedBy-0680j_4). */
    @JvmStatic fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)

    /** coil's rememberAsyncImagePainter(model) on the singleton image loader, every other parameter at its default. */
    @Composable @JvmStatic
    fun rememberAsyncImagePainter(model: Any?) = coil3.compose.rememberAsyncImagePainter(model)

    /**
     * The size is taken as dp and applied to all four corners.
     */
    @JvmStatic fun roundedCornerShape(size: Float) = RoundedCornerShape(size.dp)

    /** Color.copy(alpha = alpha), the colour as Java holds it. */
    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = color(color).copy(alpha = alpha).value.toLong()

    @JvmStatic fun animateContentSize(modifier: Modifier) = modifier.animateContentSize()

    @JvmStatic fun animateContentSize(modifier: Modifier, alignment: Alignment) = modifier.animateContentSize(alignment = alignment)

    /**
     * The colour is first rebuilt from its packed Long, so the Int returned is the same colour in
     * ARGB form.
     */
    @JvmStatic fun toArgb(color: Long): Int = color(color).toArgb()

    /**
     * The result is the colour's relative luminance, between 0 and 1.
     */
    @JvmStatic fun luminance(color: Long): Float = color(color).luminance()

    /**
     * The default tint reads LocalContentColor and packs it to Long, and color unpacks it again,
     * so it behaves like Icon's own default.
     */
    @Composable @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
        Icon(painter, contentDescription, modifier, color(tint))

    /**
     * Same as the Painter form but for a vector, with the same round trip of the tint.
     */
    @Composable @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
        Icon(imageVector, contentDescription, modifier, color(tint))

    /**
     * The defaults are chosen to decode to the library's defaults. A 0L TextUnit has type bits 0
     * and becomes TextUnit.Unspecified, and overflow 1 reaches the else branch and becomes Clip.
     */
    @Composable @JvmStatic @JvmName("text")
    fun text(
        text: String, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L,
        fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: Long = 0L, overflow: Int = 1,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(
        text = text, modifier = modifier, color = color(color), fontSize = textUnit(fontSize), fontStyle = fontStyle,
        fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = textUnit(letterSpacing), textDecoration = textDecoration,
        textAlign = textAlign, lineHeight = textUnit(lineHeight), overflow = textOverflow(overflow), softWrap = softWrap,
        maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style,
    )

    /** CircularProgressIndicator with a fixed progress, the colours as Java holds them and the stroke in dp. */
    @Composable @JvmStatic
    fun circularProgress(progress: Float, modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long) =
        CircularProgressIndicator({ progress }, modifier, color(color), strokeWidth.dp, color(trackColor))

    /** infiniteRepeatable(animation, repeatMode) with the default start offset (Java sees that form only as a hidden or mangled one). */
    @JvmStatic
    fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode) =
        androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

    /**
     * The default applies when the parameter's bit is set in mask. For example, mask 5 with bit 2
     * gives 5 and 4 = 4, so the default is used; mask 5 with bit 1 gives 0, so value.dp is used.
     */
    private fun dp(value: Float, mask: Int, bit: Int, default: Float = Float.NaN): Dp = if (mask and (1 shl bit) != 0) Dp(default) else value.dp

    /**
     * The Long is reinterpreted as the ULong that Color stores, so no bits are lost; copyAlpha and
     * the Long defaults convert back with value.toLong().
     */
    private fun color(value: Long) = Color(value.toULong())

    /** A TextUnit from its packed long (unit type in bits 32-39: 1 sp, 2 em, 0 unspecified; the float's bits below). */
    private fun textUnit(packed: Long): TextUnit {
        // toInt keeps the lower 32 bits, which hold the raw IEEE float, so a size of 14 keeps its
        // exact bits.
        val value = Float.fromBits(packed.toInt())
        // Only the type byte in bits 32 to 39 is compared. For example, 0x100000000 combined with
        // the float bits of 14f gives 14.sp.
        return when (packed and 0xFF00000000L) {
            // A type byte of 1 means sp.
            0x100000000L -> value.sp
            // A type byte of 2 means em; any other type byte, 0 included, makes the unit
            // Unspecified.
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Codes 2 to 5 pick the named overflow, and every other code falls back to Clip.
     */
    private fun textOverflow(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}

/*
 * Extends TextPaint so text style values can be applied one at a time, each setter skipping work
 * when the new value equals the stored one. A brush becomes either a solid color through
 * applyColorValue or a lazily created shader kept per brush and size. Setting a color clears the
 * shader fields, and setting a shader brush clears the color. Draw style, shadow and decoration
 * map onto the Paint style, stroke settings, shadow layer and the underline and strike-through
 * flags. Lower-level calls go through a PaintAttributes created on demand.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

class StyledTextPaint(
    flags: Int,
) : TextPaint(flags) {
    var brush: Brush? = null
        private set

    var shaderSize: Offset? = null
        private set

    var shaderState: LazyHolder? = null
        private set

    var colorValue: CalendarColor? = null
        private set

    var drawStyle: DrawStyle? = null
        private set

    var shadow: ShadowSpan? = null
        private set

    var textDecoration: TextDecorationFlags? = null
        private set

    private var paintHelperCache: PaintAttributes? = null

    /**
     * Created on first access with this paint and reused afterwards.
     */
    val paintHelper: PaintAttributes
        get() {
            var paint = paintHelperCache
            if (paint == null) {
                paint = PaintAttributes(this)
                paintHelperCache = paint
            }
            return paint
        }

    private var blendMode = 0

    /**
     * blendMode starts at 0, so applying mode 0 to a fresh paint does nothing.
     */
    fun applyBlendMode(mode: Int) {
        if (mode == blendMode) {
            return
        }
        paintHelper.setBlendMode(mode)
        blendMode = mode
    }

    fun applyBrush(
        brush: Brush?,
        shaderSize: Long,
        alpha: Float,
    ) {
        if (brush == null) {
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            shader = null
            return
        }

        if (brush is ColorValue) {
            applyColorValue(brush.color timesAlpha alpha)
            return
        }

        if (brush is ShaderBackedBrush) {
            // The shader state is rebuilt only when the brush or size changes; otherwise the
            // existing lazy state is reused instead of creating a new one.
            if (this.brush != brush || this.shaderSize?.packedValue != shaderSize) {
                // The packed sentinel size leaves the current shader untouched
                if (shaderSize != 9205357640488583168L) {
                    this.brush = brush
                    this.shaderSize = Offset(shaderSize)
                    this.shaderState = SnapshotStateKt.lazy {
                        brush.createShader(shaderSize)
                    }
                }
            }
            // With the sentinel size on a new brush, the previous shader state, or none, is
            // applied, while colorValue is still cleared.
            paintHelper.setShader(shaderState?.getValue() as Shader?)
            colorValue = null
            PaintHelpers.applyAlpha(this, alpha)
            return
        }

        Assertions.fail()
    }

    fun applyColorValue(value: Long) {
        // 16L is the sentinel for an unset color
        if (colorValue?.value == value || value == 16L) {
            return
        }
        colorValue = CalendarColor(value)
        color = ColorUtils.toArgb(value)
        shaderState = null
        brush = null
        shaderSize = null
        shader = null
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // Null keeps the current style, unlike applyBrush, where null clears the shader.
        if (drawStyle == null || this.drawStyle == drawStyle) {
            return
        }
        this.drawStyle = drawStyle
        // Switching back to fill only sets style to FILL, leaving the earlier stroke width, join,
        // cap and path effect on the paint.
        if (drawStyle == DefaultFooterModifier.fillStyle) {
            style = Paint.Style.FILL
            return
        }

        if (drawStyle is StrokeOptions) {
            val helper = paintHelper
            helper.setStyle(1)
            helper.setStrokeWidth(drawStyle.width)
            helper.setStrokeMiter(drawStyle.miter)
            helper.setStrokeJoin(drawStyle.join)
            helper.setStrokeCap(drawStyle.cap)
            helper.setPathEffect(drawStyle.pathEffect)
            return
        }

        Assertions.fail()
    }

    fun setShadow(shadowSpan: ShadowSpan?) {
        if (shadowSpan == null || shadow == shadowSpan) {
            return
        }
        shadow = shadowSpan
        if (shadowSpan == ShadowSpan.NONE) {
            clearShadowLayer()
            return
        }

        // A zero radius is replaced by Float.MIN_VALUE because Android's setShadowLayer removes
        // the shadow when the radius is 0.
        val radius = shadowSpan.radius
        // The offset packs x in the high 32 bits and y in the low 32 bits
        setShadowLayer(
            if (radius == 0.0f) Float.MIN_VALUE else radius,
            Float.fromBits((shadowSpan.offset shr 32).toInt()),
            Float.fromBits((shadowSpan.offset and 0xffffffffL).toInt()),
            ColorUtils.toArgb(shadowSpan.color),
        )
    }

    fun setTextDecoration(textDecoration: TextDecorationFlags?) {
        if (textDecoration == null || this.textDecoration == textDecoration) {
            return
        }
        this.textDecoration = textDecoration

        val flags = textDecoration.flags
        // (flags or 1) == flags tests whether bit 1 is set; for example, flags 3 turns on both
        // underline and strike-through, and flags 2 turns on only strike-through.
        val underline = flags or 1 == flags
        val lineThrough = flags or 2 == flags
        isUnderlineText = underline
        isStrikeThruText = lineThrough
    }
}

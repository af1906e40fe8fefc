/*
 * Describes one span of text styling: a foreground held as an ikw, plus font, spacing, shift,
 * transform, locale, background, decoration, shadow, platform and draw attributes. The secondary
 * constructors turn a brush with alpha, or a raw color Long, into that foreground and then defer
 * to the primary one. Equality is split into a text half and a decoration half, which between them
 * cover all sixteen fields; hashCode and toString read the foreground through its d, c and b
 * parts, and mergeWith hands both styles to a7v.a.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Primary constructor; every other constructor ends here, and all fields are read-only properties
 * set once.
 */
class SpanStyle(
    val color: ikw,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val fontStyle: f4h?,
    val fontSynthesis: g4h?,
    val fontFamily: y2h?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: jb3?,
    val textGeometricTransform: lkw?,
    val localeList: ipk?,
    val background: Long,
    val textDecoration: jcw?,
    val shadow: hau?,
    val platformStyle: nip?,
    val drawStyle: f8f?,
) : du0.a {

    /**
     * Brush form: a j5v brush keeps only its a value modulated by alpha, a dau brush is wrapped
     * with alpha in bv3, and any other brush type throws. A null brush yields ikw.a.a whatever
     * alpha is, so a null brush with alpha 0.5 gives the same foreground as one with alpha 1.
     */
    constructor(
        brush: yu3?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: f4h?,
        fontSynthesis: g4h?,
        fontFamily: y2h?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: jb3?,
        textGeometricTransform: lkw?,
        localeList: ipk?,
        background: Long,
        textDecoration: jcw?,
        shadow: hau?,
        platformStyle: nip?,
        drawStyle: f8f?,
    ) : this(
        when (brush) {
            null -> ikw.a.a
            is j5v -> {
                val modulated = ycw.a(brush.a, alpha)
                // 16L stands for an unset color
                if (modulated != 16L) bdc(modulated) else ikw.a.a
            }
            is dau -> bv3(brush, alpha)
            else -> throw NoWhenBranchMatchedException()
        },
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        drawStyle
    )

    /**
     * Raw-color form: applies the same 16L check as the j5v branch above, so passing 16L yields
     * ikw.a.a and any other value is wrapped in bdc.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: f4h?,
        fontSynthesis: g4h?,
        fontFamily: y2h?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: jb3?,
        textGeometricTransform: lkw?,
        localeList: ipk?,
        background: Long,
        textDecoration: jcw?,
        shadow: hau?,
        platformStyle: nip?,
        drawStyle: f8f?,
    ) : this(
        if (color != 16L) bdc(color) else ikw.a.a,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        drawStyle
    )

    /**
     * Defaulted form: color and background default to Color.h, fontSize and letterSpacing to
     * uow.c, and the rest to null; platformStyle and drawStyle are always passed as null, and the
     * call lands in the raw-color constructor.
     */
    constructor(
        color: Long = Color.h,
        fontSize: Long = uow.c,
        fontWeight: FontWeight? = null,
        fontStyle: f4h? = null,
        fontSynthesis: g4h? = null,
        fontFamily: y2h? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = uow.c,
        baselineShift: jb3? = null,
        textGeometricTransform: lkw? = null,
        localeList: ipk? = null,
        background: Long = Color.h,
        textDecoration: jcw? = null,
        shadow: hau? = null,
    ) : this(
        color,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        null,
        null
    )

    /**
     * Compares the twelve fields not covered by sameDecorationAttributes; fontSize and
     * letterSpacing go through uow.a and background through Color.d instead of ==, and an
     * identical instance short-circuits to true.
     */
    fun sameTextAttributes(other: SpanStyle): Boolean {
        if (this === other) return true
        return uow.a(this.fontSize, other.fontSize) &&
            this.fontWeight == other.fontWeight &&
            this.fontStyle == other.fontStyle &&
            this.fontSynthesis == other.fontSynthesis &&
            this.fontFamily == other.fontFamily &&
            this.fontFeatureSettings == other.fontFeatureSettings &&
            uow.a(this.letterSpacing, other.letterSpacing) &&
            this.baselineShift == other.baselineShift &&
            this.textGeometricTransform == other.textGeometricTransform &&
            this.localeList == other.localeList &&
            Color.d(this.background, other.background) &&
            this.platformStyle == other.platformStyle
    }

    /**
     * Compares the remaining four fields with ==; equals needs both this and sameTextAttributes to
     * hold.
     */
    fun sameDecorationAttributes(other: SpanStyle): Boolean {
        return this.color == other.color &&
            this.textDecoration == other.textDecoration &&
            this.shadow == other.shadow &&
            this.drawStyle == other.drawStyle
    }

    /**
     * A null other returns this same instance. Otherwise this style plus every field of other,
     * with its foreground split into d, c and b, goes to a7v.a, whose result is returned.
     */
    fun mergeWith(other: SpanStyle?): SpanStyle {
        if (other == null) {
            return this
        }
        val otherColor = other.color
        return a7v.a(
            this,
            otherColor.d(),
            otherColor.c(),
            otherColor.b(),
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SpanStyle &&
            this.sameTextAttributes(other) &&
            this.sameDecorationAttributes(other)
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 between steps and adding 0 for each
     * null. The foreground contributes its d, c and b parts, fontWeight, fontStyle, fontSynthesis
     * and textDecoration contribute their a values directly, and the three Long fields fontSize,
     * letterSpacing and background pass through HashCombiner.combine with 31.
     */
    override fun hashCode(): Int {
        val foreground = this.color
        var result = foreground.d().hashCode() * 31
        result = (result + (foreground.c()?.hashCode() ?: 0)) * 31
        result = (foreground.b().hashCode() + result) * 31
        result = HashCombiner.combine(result, 31, this.fontSize)
        result = (result + (this.fontWeight?.a ?: 0)) * 31
        result = (result + (this.fontStyle?.a ?: 0)) * 31
        result = (result + (this.fontSynthesis?.a ?: 0)) * 31
        result = (result + (this.fontFamily?.hashCode() ?: 0)) * 31
        result = HashCombiner.combine(
            (result + (this.fontFeatureSettings?.hashCode() ?: 0)) * 31,
            31,
            this.letterSpacing
        )
        // baselineShift here and localeList below hash their inner a value rather than the object
        // itself.
        result = (result + (this.baselineShift?.a?.hashCode() ?: 0)) * 31
        result = (result + (this.textGeometricTransform?.hashCode() ?: 0)) * 31
        result = HashCombiner.combine(
            (result + (this.localeList?.a?.hashCode() ?: 0)) * 31,
            31,
            this.background
        )
        result = (result + (this.textDecoration?.a ?: 0)) * 31
        result = (result + (this.shadow?.hashCode() ?: 0)) * 31
        result = (result + (this.platformStyle?.hashCode() ?: 0)) * 31
        // drawStyle is added last, with no final multiply by 31.
        return result + (this.drawStyle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The foreground is printed as three entries: color from d formatted by Color.j, then
        // brush and alpha; both size fields are formatted with uow.d.
        val builder = StringBuilder("SpanStyle(color=")
        val foreground = this.color
        builder.append(Color.j(foreground.d()))
        builder.append(", brush=")
        builder.append(foreground.c())
        builder.append(", alpha=")
        builder.append(foreground.b())
        builder.append(", fontSize=")
        builder.append(uow.d(this.fontSize))
        builder.append(", fontWeight=")
        builder.append(this.fontWeight)
        builder.append(", fontStyle=")
        builder.append(this.fontStyle)
        builder.append(", fontSynthesis=")
        builder.append(this.fontSynthesis)
        builder.append(", fontFamily=")
        builder.append(this.fontFamily)
        builder.append(", fontFeatureSettings=")
        builder.append(this.fontFeatureSettings)
        builder.append(", letterSpacing=")
        builder.append(uow.d(this.letterSpacing))
        builder.append(", baselineShift=")
        builder.append(this.baselineShift)
        builder.append(", textGeometricTransform=")
        builder.append(this.textGeometricTransform)
        builder.append(", localeList=")
        builder.append(this.localeList)
        builder.append(", background=")
        // The next label goes into ColorText.append along with the background, so the chain below
        // begins straight with the textDecoration value.
        ColorText.append(this.background, ", textDecoration=", builder)
        return builder.append(this.textDecoration).append(", shadow=").append(this.shadow)
            .append(", platformStyle=").append(this.platformStyle)
            .append(", drawStyle=").append(this.drawStyle).append(')').toString()
    }
}

/*
 * Builds a copy of a g7p style that takes each argument only when it is given and otherwise keeps
 * the original's matching value. An integer argument equal to DEFAULT_KIND, a null object
 * argument, or a lineHeight whose mask bits are zero counts as not given. When every given
 * argument already equals the original's value, the original instance is returned instead of a new
 * one.
 */
package unnamed

object CopyHelper {

    /**
     * Zero is the not-given marker for textAlign, textDirection, lineBreak and hyphens.
     */
    const val DEFAULT_KIND = 0

    @JvmField
    val DEFAULT_FLAGS: Long = uow.c

    @JvmStatic
    fun copyWith(
        originalStyle: g7p,

        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        textIndent: qkw?,
        platformStyle: zhp?,
        lineHeightStyle: hgk?,
        lineBreak: Int,
        hyphens: Int,
        textMotion: wmw?
    ): g7p {
        // A zero unit-type mask means the line height was left unspecified
        if ((textAlign == DEFAULT_KIND || textAlign == originalStyle.a)
            && ((lineHeight and 0xff00000000L) == 0L || uow.a(lineHeight, originalStyle.c))
            && (textIndent == null || textIndent == originalStyle.d)
            && (textDirection == DEFAULT_KIND || textDirection == originalStyle.b)
            && (platformStyle == null || platformStyle == originalStyle.e)
            && (lineHeightStyle == null || lineHeightStyle == originalStyle.f)
            && (lineBreak == DEFAULT_KIND || lineBreak == originalStyle.g)
            && (hyphens == DEFAULT_KIND || hyphens == originalStyle.h)
            && (textMotion == null || textMotion == originalStyle.i)
        ) {
            return originalStyle
        }

        // Example: lineHeight 0x100000000 has a nonzero mask, so it replaces the original's value
        // even though its low 32 bits are zero.
        return g7p(
            if (textAlign == DEFAULT_KIND) originalStyle.a else textAlign,
            if (textDirection == DEFAULT_KIND) originalStyle.b else textDirection,
            if ((lineHeight and 0xff00000000L) == 0L) originalStyle.c else lineHeight,
            if (textIndent == null) originalStyle.d else textIndent,
            if (originalStyle.e != null && platformStyle == null) originalStyle.e else platformStyle,
            if (lineHeightStyle == null) originalStyle.f else lineHeightStyle,
            if (lineBreak == DEFAULT_KIND) originalStyle.g else lineBreak,
            if (hyphens == DEFAULT_KIND) originalStyle.h else hyphens,
            if (textMotion == null) originalStyle.i else textMotion
        )
    }
}

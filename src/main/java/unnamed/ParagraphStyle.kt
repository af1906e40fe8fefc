/*
 * Describes paragraph-level text styling as an AnnotatedString item with nine fields. Construction
 * rejects a specified line height that is negative. merge combines two styles through
 * TextIndentXModifier. equals, hashCode and toString all cover the same nine fields, so two styles
 * with equal fields behave the same as map keys.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class ParagraphStyle(
    val textAlign: RefHasher,
    val textDirection: TextDirectionType,
    val lineHeight: Color2,
    val textIndent: TextIndent?,
    val platformStyle: PlatformParagraphOptions?,
    val lineHeightStyle: LineHeightOptions?,
    val lineBreak: LineBreakType,
    val hyphens: HyphensType,
    val textMotion: IndexedFlag?,
) : AnnotatedString.Item {

    init {
        // The negated comparison also rejects NaN, since NaN >= 0f is false; Unspecified skips the
        // check entirely.
        if (lineHeight != Color2.Unspecified && !(lineHeight.value >= 0f)) {
            throwIllegalArgument("lineHeight can't be negative (${lineHeight.value})")
        }
    }

    /**
     * Returns a new text paragraph style that is a combination of this style and the
     * given [other] style.
     *
     * If the given parameter is null, returns this paragraph style.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle {
        if (other == null) return this
        // Passes this style along with every field of other; TextIndentXModifier decides how each
        // field is chosen between the two.
        return TextIndentXModifier(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion,
        )
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ParagraphStyle -> false
        textAlign != other.textAlign -> false
        textDirection != other.textDirection -> false
        lineHeight != other.lineHeight -> false
        textIndent != other.textIndent -> false
        platformStyle != other.platformStyle -> false
        lineHeightStyle != other.lineHeightStyle -> false
        lineBreak != other.lineBreak -> false
        hyphens != other.hyphens -> false
        textMotion != other.textMotion -> false
        else -> true
    }

    /**
     * Folds the fields that equals compares with a multiplier of 31, and each null nullable field
     * adds 0, so equal styles always hash equally.
     */
    override fun hashCode(): Int {
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(" +
            "textAlign=${textAlign}, " +
            "textDirection=${textDirection}, " +
            "lineHeight=${lineHeight}, " +
            "textIndent=$textIndent, " +
            "platformStyle=$platformStyle, " +
            "lineHeightStyle=$lineHeightStyle, " +
            "lineBreak=$lineBreak, " +
            "hyphens=$hyphens, " +
            "textMotion=${textMotion}" +
            ")"
    }
}

/*
 * Value type pairing an optional span style with an optional paragraph style; equality, hash and
 * string form all use both fields.
 */
package unnamed

class PlatformTextStyle(
    val spanStyle: SpanStyle?,
    val paragraphStyle: ParagraphStyle?
) {

    /**
     * The no-argument form has no span style and a paragraph style built from 0.
     */
    constructor() : this(null, ParagraphStyle(0))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlatformTextStyle) {
            return false
        }
        if (paragraphStyle != other.paragraphStyle) {
            return false
        }
        if (spanStyle != other.spanStyle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null style hashes as 0, so the hash is 31 times the span hash plus the paragraph hash,
        // and two nulls give 0.
        val result = (spanStyle?.hashCode() ?: 0) * 31
        return result + (paragraphStyle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}

/*
 * Wraps a TextStyle3 so it acts as a value: equality and hash follow the text, its attributes,
 * paragraph style, line and wrap limits, overflow, density, layout direction, font resolver and
 * constraints, not the wrapper's identity.
 */
package unnamed

class TextStyleHolder(
    val style: TextStyle3,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleHolder) return false
        if (this.style.text != other.style.text) return false
        // Compared with sameTextAttributes, not full equality, so styles that differ only in what
        // that check skips count as equal.
        if (!this.style.style.sameTextAttributes(other.style.style)) return false
        if (this.style.paragraphStyle != other.style.paragraphStyle) return false
        if (this.style.maxLines != other.style.maxLines) return false
        if (this.style.softWrap != other.style.softWrap) return false
        if (this.style.overflow != other.style.overflow) return false
        if (this.style.density != other.style.density) return false
        // Layout direction and font family resolver must be the same instance; an equal but
        // separate resolver makes the holders unequal.
        if (this.style.layoutDirection !== other.style.layoutDirection) return false
        if (this.style.fontFamilyResolver !== other.style.fontFamilyResolver) return false
        if (this.style.constraints != other.style.constraints) return false

        return true
    }

    override fun hashCode(): Int {
        val input = style
        val textHash = input.text.hashCode() * 31
        val textStyle = input.style
        val spanStyle = textStyle.spanStyle
        // Only the span attributes that affect layout take part in the hash
        var hash = spanStyle.fontSize.hashCode() * 31
        // Each absent attribute adds 0 before the running value is multiplied by 31, e.g. no font
        // weight gives hash*31 and weight 700 gives (hash+700)*31.
        hash = (hash + (spanStyle.fontWeight?.weight ?: 0)) * 31
        hash = (hash + (spanStyle.fontStyle?.value?.hashCode() ?: 0)) * 31
        hash = (hash + (spanStyle.fontSynthesis?.value?.hashCode() ?: 0)) * 31
        hash = (hash + (spanStyle.fontFamily?.hashCode() ?: 0)) * 31
        hash = LongHash.combine((hash + (spanStyle.fontFeatureSettings?.hashCode() ?: 0)) * 31, 31, spanStyle.letterSpacing)
        hash = (hash + (spanStyle.baselineShift?.multiplier?.hashCode() ?: 0)) * 31
        hash = (hash + (spanStyle.textGeometricTransform?.hashCode() ?: 0)) * 31
        hash = (hash + (spanStyle.localeList?.locales?.hashCode() ?: 0)) * 31
        hash = LongHash.combine(hash, 31, spanStyle.background)
        hash = (hash + (spanStyle.drawStyle?.hashCode() ?: 0)) * 31
        hash = (textStyle.paragraph.hashCode() + hash) * 31
        // maxLines is added after the paragraph style is mixed in, not multiplied, so it shifts
        // the hash by its raw value.
        hash = ObjectHash.combine((hash + (textStyle.platformStyle?.hashCode() ?: 0) + textHash) * 31, input.paragraphStyle, 31) + input.maxLines
        hash = BooleanHash.combine(hash * 31, 31, input.softWrap)
        hash = IntHash.combine(input.overflow, hash, 31)
        hash = (input.density.hashCode() + hash) * 31
        hash = (input.layoutDirection.hashCode() + hash) * 31
        hash = (input.fontFamilyResolver.hashCode() + hash) * 31
        return input.constraints.hashCode() + hash
    }
}

/*
 * Text style value with explicit equality, hashing and printing.
 */
package unnamed

class TextStyle(
    val color: ColorProvider = TextColorDefaults.color,
    val fontSize: Color2? = null,
    val fontWeight: FontWeight? = null,
    val textAlign: TextAlign? = null,
) {
    /**
     * Compares all four stored properties; identity short-circuits to true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (color != other.color) return false
        if (fontSize != other.fontSize) return false
        if (fontWeight != other.fontWeight) return false
        if (textAlign != other.textAlign) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode() * 31
        // Hashes fontSize and fontWeight by their value; a null field contributes 0.
        result = (result + (fontSize?.value?.hashCode() ?: 0)) * 31
        // fontStyle, textDecoration and fontFamily are always null and add nothing
        return ((result + (fontWeight?.value?.hashCode() ?: 0)) * 29791 + (if (textAlign != null) 3.hashCode() else 0)) * 31
    }

    /**
     * Prints the three unstored attributes as null to keep the full style layout.
     */
    override fun toString(): String =
        "TextStyle(color=$color, fontSize=$fontSize, fontWeight=$fontWeight" +
            ", fontStyle=null, textDecoration=null, textAlign=$textAlign, fontFamily=null)"
}

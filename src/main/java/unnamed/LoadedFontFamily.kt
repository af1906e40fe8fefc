/*
 * A FontFamilies case that carries an already loaded typeface.
 */
package unnamed

data class LoadedFontFamily(
    val typeface: FontTypeface
) : FontFamilies()

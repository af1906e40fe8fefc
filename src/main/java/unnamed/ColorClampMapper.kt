/*
 * Maps a color vector to a ColorValue in colorSpace. It clamps each component, builds an Oklab
 * color and converts it.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ColorClampMapper(val colorSpace: Font) : Function1<ColorVector, ColorValue> {
    override fun invoke(vector: ColorVector): ColorValue {
        val l = vector.lightness.coerceIn(0f, 1f)
        // Values outside the range are pinned to its edge, so an aAxis of 0.8 becomes 0.5 and -0.7
        // becomes -0.5.
        val a = vector.aAxis.coerceIn(-0.5f, 0.5f)
        val b = vector.bAxis.coerceIn(-0.5f, 0.5f)
        val alpha = vector.alpha.coerceIn(0f, 1f)
        val m0 = ColorUtils.oklab(l, a, b, alpha, Fonts.oklab)
        val output = ColorValue.convert(m0, colorSpace)
        return ColorValue(output)
    }
}

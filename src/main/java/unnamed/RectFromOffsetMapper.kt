/*
 * Maps a color to a Vector4 ordered alpha, red, green, blue, read after ColorValue.convert is
 * applied with Fonts.target.
 */
package unnamed

internal object RectFromOffsetMapper:Function1<ColorValue,Vector4>{
    override fun invoke(color: ColorValue): Vector4 {
        val converted = ColorValue.convert(color.packedValue, Fonts.target)
        return Vector4(
            ColorValue.alpha(converted),
            ColorValue.red(converted),
            ColorValue.green(converted),
            ColorValue.blue(converted),
        )
    }
}

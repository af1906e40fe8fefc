/*
 * Compose Density whose sp conversions go through the wrapped converter instead of a fixed scale.
 */
package unnamed

import androidx.compose.ui.unit.Density

data class DensityWithConverter(
  override val density: Float,
  override val fontScale: Float,
  val converter: FontScale,
) : Density {
  override fun toPx(sp: Long): Float {
    // 4294967296L is the Sp unit type
    return if (Color2.rawType(sp) == 4294967296L) {
      converter.spToDp(Color2.value(sp))
    } else {
      // Input that is not in Sp is logged as a failure and yields 0.
      Logger4.fail("Only Sp can convert to Px")
      0.0f
    }
  }

  override fun toSp(dp: Float): Long {
    return vow.pack(4294967296L, converter.dpToSp(dp))
  }
}

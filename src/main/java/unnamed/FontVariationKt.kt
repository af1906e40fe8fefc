/*
 * Derives a typeface with font variation settings applied, folding the system font weight
 * adjustment from API 31 onward into the 'wght' axis. With no adjustment, the settings are joined
 * through a formatter. Otherwise each axis is written as 'tag' value, with the weight axis shifted
 * and clamped to 1..1000, and a weight axis is appended if none is present. A thread-local Paint
 * resolves the result.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build

fun applyFontWeightAdjustment(typeface: Typeface?, fontVariations: UniqueKeyList, context: Context): Typeface? {
    val list = fontVariations.items
    if (typeface == null) {
        return null
    } else if (list.isEmpty()) {
        return typeface
    }
    // Reuse one Paint per thread to resolve the varied typeface
    val threadPaint = PaintHolder.threadLocalPaint
    var paint = threadPaint.get()
    if (paint == null) {
        paint = Paint()
        threadPaint.set(paint)
    }
    // Clears settings left on the reused Paint by an earlier call before the new typeface is set.
    paint.setFontVariationSettings(null)
    paint.setTypeface(typeface)
    FontContext.prepare(context)
    val weightAdjustment: Int
    val variationSettings: String?
    weightAdjustment = if (Build.VERSION.SDK_INT >= 31 && context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE) {
        context.resources.configuration.fontWeightAdjustment
    } else {
        0
    }
    val WEIGHT_AXIS_TAG = "wght"
    if (weightAdjustment == 0) {
        variationSettings = StringJoiners.join(31, FontVariationSettingFormatter(), null, list)
    } else {
        var adjustedSettings = ""
        var weightSet = false
        for (index in 0 until list.size) {
            val setting = list[index]
            val value: Float
            if (setting.label == WEIGHT_AXIS_TAG) {
                value = MathUtils.clamp(setting.progress + weightAdjustment, 1.0f, 1000.0f)
                weightSet = true
            } else {
                value = setting.progress
            }
            if (index != 0) {
                adjustedSettings = "$adjustedSettings,"
            }
            adjustedSettings = adjustedSettings + "'" + setting.label + "' " + value
        }
        // No weight axis present: append one carrying the system adjustment
        if (!weightSet) {
            // Starts from a base weight of 400, so an adjustment of 300 gives 'wght' 700.0.
            val adjustedWeight = MathUtils.clamp(weightAdjustment + 400.0f, 1.0f, 1000.0f)
            adjustedSettings = (if (list.isNotEmpty()) "$adjustedSettings," else adjustedSettings) + "'wght' " + adjustedWeight
        }
        variationSettings = adjustedSettings
    }
    paint.setFontVariationSettings(variationSettings)
    return paint.getTypeface()
}

/*
 * Pairs a drawable with a tint flag and a tint color as a BaseItem.
 */
package unnamed

import android.graphics.drawable.Drawable

data class TintedDrawableItem(
    val icon: Drawable,
    val tinted: Boolean,
    val tintColor: TintColor
) : BaseItem()

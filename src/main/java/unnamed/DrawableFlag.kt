/*
 * Pairs a drawable icon with a flag and compares pairs by value, so equal icons with the same flag
 * hash alike.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableFlag(
    val icon: Drawable,
    val flagged: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is DrawableFlag &&
                icon == other.icon &&
                flagged == other.flagged

    }

    override fun hashCode(): Int {
        return icon.hashCode() * 31 + flagged.hashCode()
    }


}

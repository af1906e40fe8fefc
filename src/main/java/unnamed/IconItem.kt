/*
 * Immutable list row holding an icon drawable with its source, mode, optional badge and title, and
 * selected and expanded flags. itemSource returns the stored source. equals compares all seven
 * fields. hashCode folds the same seven fields in order with a multiplier of 31 and counts a null
 * badge or title as 0, so equal items hash alike.
 */
package unnamed

import android.graphics.drawable.Drawable

class IconItem(
    val icon: Drawable,
    val source: ItemSource,
    val mode: IconMode,
    val badge: Badge.Data?,
    val title: String?,
    val selected: Boolean,
    val expanded: Boolean
) : ListItemBase() {

    override fun itemSource(): ItemSource = source

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is IconItem -> icon == other.icon && source == other.source && mode == other.mode && badge == other.badge && title == other.title && selected == other.selected && expanded == other.expanded
        else -> false
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + expanded.hashCode()
        return result
    }
}

/*
 * Two item shapes: NormalItem, enabled by default, and LikeItem, whose nullable like gives a
 * third, unset state.
 */
package unnamed

sealed class ItemState3 {

    data class NormalItem(
        val id: Int,
        val label: Int,
        val icon: Int,
        val color: Int,
        val enable: Boolean = true,
    ) : ItemState3()

    data class LikeItem(
        val like: Boolean?,
    ) : ItemState3()
}

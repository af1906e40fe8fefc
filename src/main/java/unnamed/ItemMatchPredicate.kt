/*
 * Decides whether an item matches the target. Items whose key the owner lacks never match, free
 * selection accepts every other item, and aligned selection compares one half of the packed
 * values, chosen by the display mode.
 */
package unnamed

class ItemMatchPredicate(private val owner: StateFlowHolder<Any>, private val target: IndexedItem<Any>) : (IndexedItem<Any>) -> Boolean {
    override fun invoke(item: IndexedItem<Any>): Boolean {
        val hasKey = owner.keys.contains(item.key)
        if(!hasKey) return false
        return when (owner.selectionMode) {
            SelectionMode.Aligned -> {
                val currentMode = owner.currentMode()
                val selectedItem = target
                // Compare the high or the low 32-bit half of the packed values.
                when(currentMode) {
                    DisplayMode.Time -> {
                        // For example, 0x1_00000005 and 0x1_00000009 match in Time mode because
                        // both upper halves are 1.
                        item.packedValue().shr(32) == selectedItem.packedValue().shr(32)
                    }
                    DisplayMode.Data -> {
                        // toInt keeps only the low 32 bits, so in Data mode those same two values
                        // differ, 5 against 9.
                        item.packedValue().toInt() == selectedItem.packedValue().toInt()
                    }
                }
            }
            SelectionMode.Free -> true
        }
    }
}

package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The items picked on a list screen: send adds an item or takes it out again; reset drops the
 * selection.
 */
class DrawerStateHolder<T> {
    val items: SnapshotStateList<T> = SnapshotStateList()
    val active = mutableStateOf(false)

    fun send(item: T) {
        if (!items.remove(item)) items.add(item)
        active.value = true
    }

    fun trigger() {
        active.value = !active.value
        if (!active.value) items.clear()
    }

    fun reset() {
        items.clear()
        active.value = false
    }
}

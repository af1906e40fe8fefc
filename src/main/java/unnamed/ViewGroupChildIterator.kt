/*
 * Walks a ViewGroup's children by index and checks against the live childCount. Remove drops the
 * last returned child and steps the index back, so no child is skipped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupChildIterator(val group: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: ViewErrors.missingChild()

    override fun remove() {
        group.removeViewAt(--index)
    }
}

/*
 * Size resolver bound to one View, cast to T, whose equality and hash depend only on that view.
 */
package unnamed

import android.view.View
import coil3.size.ViewSizeResolver

class ViewWrapper<T : View>(
    view: View
) : ViewSizeResolver<T> {
    override val view: T = view as T

    override fun i(): Boolean = true

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ViewWrapper<*> && view == other.view)
    }

    override fun hashCode(): Int = 31 * view.hashCode() + true.hashCode()
}

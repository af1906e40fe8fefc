/*
 * Completion callback that ignores its cause and detaches the size waiter listener from the view
 * tree observer through the view source.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

internal class ViewTreeObserverRemover(
    private val viewSource: ViewSource<View>,
    private val observer: ViewTreeObserver,
    private val waiter: ViewSizeWaiter,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewSource.remove(observer, listener = waiter)
    }
}

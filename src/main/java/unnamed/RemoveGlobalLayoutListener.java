/*
 * Cleanup callback holding a view tree observer and a PreDrawWaiter; when invoked, it asks the
 * ViewSizeSource to remove that pre-draw listener from that observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveGlobalLayoutListener implements Function1 {
    public final ViewSizeSource<View> continuation;
    public final ViewTreeObserver observer;
    public final PreDrawWaiter listener;

    public RemoveGlobalLayoutListener(ViewSizeSource<View> continuation, ViewTreeObserver observer, PreDrawWaiter listener) {
        this.continuation = continuation;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object cause) {
        // The cause argument is ignored, so removal runs the same way whatever it is, including
        // null.
        ViewTreeObserver currentObserver = observer;
        PreDrawWaiter currentListener = listener;
        continuation.removePreDrawListener(currentObserver, currentListener);
        return Unit.INSTANCE;
    }
}

/*
 * Follows a view's window attachment for the current request delegate. On attach it sets isRestart
 * and enqueues the delegate's request again on its image loader. On detach it cancels the
 * delegate's job and calls its lifecycle's d. Both do nothing when no delegate is set.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.Lifecycle;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {
    public ImageRequestJob pendingRequest;

    public Job2 viewTargetDisposable;

    public RequestDelegate disposable;

    public boolean isRestart;

    public final View view;

    public ViewTargetRequestManager(View view) {
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        RequestDelegate current = this.disposable;
        if (current == null) {
            return;
        }
        this.isRestart = true;
        current.imageLoader.enqueue(current.request);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        RequestDelegate current = this.disposable;
        if (current == null) {
            return;
        }
        Lifecycle lifecycle = current.lifecycle;
        current.job.cancel(null);
        // The disposable stays set after detach, so a later attach enqueues the same request
        // again.
        lifecycle.d(current);
    }
}

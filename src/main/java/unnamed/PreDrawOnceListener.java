/*
 * Registers one object for both pre-draw and attach-state events on a view. Either a pre-draw or a
 * detach removes both listeners, but only a pre-draw runs the action. The cached ViewTreeObserver
 * is replaced on attach, so that removal targets the right observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

// Runs the action once before the next draw, then unregisters itself.
public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public ViewTreeObserver observer;
    public final View view;

    public PreDrawOnceListener(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void register(View view, Runnable runnable) {
        if (view != null) {
            PreDrawOnceListener preDrawOnceListener = new PreDrawOnceListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(preDrawOnceListener);
            view.addOnAttachStateChangeListener(preDrawOnceListener);
        } else {
            // A null view gets no listeners; only the message is passed to Checks.c.
            Checks.c("view == null");
        }
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.observer;
        View view = this.view;
        // A ViewTreeObserver that is no longer alive throws when used, so removal falls back to
        // the view's current observer.
        if (viewTreeObserver.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // The view can hold a different observer after attaching, so the cached one is replaced.
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.observer;
        View target = this.view;
        if (viewTreeObserver.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            target.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        target.removeOnAttachStateChangeListener(this);
    }
}

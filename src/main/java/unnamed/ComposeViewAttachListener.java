/*
 * Connects an Android Compose view to its window lifecycle and recomposer handles. The constructor
 * registers cache-trim component callbacks on the application context right away if the view is
 * already attached, and installs an attach-state listener for later changes. It also lazily
 * creates one shadow painter cache, and creates and disposes recomposer sessions under a shared
 * lock.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;

public final class ComposeViewAttachListener implements ViewAttachHost {
    public final AndroidComposeView view;
    /**
     * Null until getSnapshotObserver first runs; after that the same cache is returned each time.
     */
    public ShadowPainterCache cachedRecomposer;
    public final CacheTrimCallbacks componentCallbacks;
    /**
     * Guards against registering the same callbacks with the application context more than once.
     */
    public boolean callbacksRegistered;
    /**
     * Serialises creating and disposing recomposer sessions.
     */
    public final Object lock;

    public ComposeViewAttachListener(AndroidComposeView view) {
        this.view = view;
        this.lock = new Object();
        this.componentCallbacks = new CacheTrimCallbacks(this);
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            if (!this.callbacksRegistered) {
                // Registration goes to the application context, so the callbacks outlive the
                // view's own context.
                context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.callbacksRegistered = true;
            }
        }

        view.addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    @Override
    public DropShadowFactory getSnapshotObserver() {
        ShadowPainterCache cache = this.cachedRecomposer;
        // This lazy creation does not take the lock, unlike the session methods below.
        if (cache == null) {
            cache = new ShadowPainterCache();
            this.cachedRecomposer = cache;
        }

        return cache;
    }

    @Override
    public RecomposerSession createRecomposerHandle() {
        synchronized(this.lock) {
            this.view.getUniqueDrawingId();
            RecomposerCore recomposerCallbackHolder = new RecomposerCore();
            return new RecomposerSession(recomposerCallbackHolder);
        }
    }

    @Override
    public void disposeRecomposerHandle(RecomposerSession handle) {
        synchronized(this.lock) {
            // The disposed flag makes this idempotent: a second call for the same handle does
            // nothing, and dispose runs at most once per handle.
            if (!handle.disposed) {
                handle.disposed = true;
                handle.dispose();
            }

            Unit unit = Unit.INSTANCE;
        }
    }
}

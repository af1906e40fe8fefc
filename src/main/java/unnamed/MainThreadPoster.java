/*
 * Process-wide singleton that posts Runnables to the main looper through one Handler, created the
 * first time it is needed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster extends BaseSingleton {
    public static volatile MainThreadPoster instance;
    public static final ThreadHelper helper = new ThreadHelper();

    public final LockedHandler handlerHolder = new LockedHandler();

    /**
     * The volatile field is read once without the lock, and only the first caller inside the class
     * lock builds the instance, so every caller gets the same object.
     */
    public static MainThreadPoster getInstance() {
        MainThreadPoster instance1;
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
            instance1 = instance;
        }
        return instance1;
    }

    public final void postToMainThread(Runnable runnable) {
        LockedHandler handlerHolder1 = this.handlerHolder;
        // The main-thread handler is created lazily, once
        if (handlerHolder1.handler == null) {
            synchronized (handlerHolder1.lock) {
                if (handlerHolder1.handler == null) {
                    // createAsync makes the posted messages asynchronous, so synchronization
                    // barriers on the main looper do not hold them back; the method requires API
                    // level 28 or higher.
                    handlerHolder1.handler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        Handler handler = handlerHolder1.handler;
        handler.post(runnable);
    }
}

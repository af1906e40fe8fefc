/*
 * Four static getters, each returning one instance kept in a static INSTANCE field and created on
 * first request. getMainDispatcher wraps a Handler bound to the main Looper. Each getter first
 * reads the field without locking, and only when it is null enters a block synchronized on the
 * holder class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

// Lazily created shared instances, using double-checked locking
public final class Singletons {
    public static Singleton getSingleton() {
        Singleton cur = Singleton.INSTANCE;
        // Once the instance exists, the fast path returns it with no locking.
        if (cur != null) return cur;

        synchronized (Singleton.class) {
            // The second null check under the lock stops two threads that both saw null from each
            // creating an instance.
            if (Singleton.INSTANCE == null)  {
                Singleton.INSTANCE = new Singleton();
            }
        }

        // The field is read again rather than returning cur, since cur was null on this path.
        return Singleton.INSTANCE;
    }

    public static Singleton3 getSingleton3() {
        Singleton3 cur = Singleton3.INSTANCE;
        if (cur != null) return cur;

        synchronized (Singleton3.class) {
            if (Singleton3.INSTANCE == null)  {
                Singleton3.INSTANCE = new Singleton3();
            }
        }

        return Singleton3.INSTANCE;
    }

    public static Singleton2 getSingleton2() {
        Singleton2 cur = Singleton2.INSTANCE;
        if (cur != null) return cur;

        synchronized (Singleton2.class) {
            if (Singleton2.INSTANCE == null)  {
                Singleton2.INSTANCE = new Singleton2();
            }
        }

        return Singleton2.INSTANCE;
    }

    public static MainDispatcher2 getMainDispatcher() {
        MainDispatcher2 cur = HandlerHolder.INSTANCE;
        if (cur != null) return cur;

        synchronized (HandlerHolder.class) {
            if (HandlerHolder.INSTANCE == null)  {
                // The Handler is tied to the main Looper, so work posted through it runs on the
                // main thread.
                HandlerHolder.INSTANCE = new MainDispatcher2(new Handler(Looper.getMainLooper()));
            }
        }

        return HandlerHolder.INSTANCE;
    }
}

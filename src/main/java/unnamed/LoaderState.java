/*
 * Groups the state a loader shares: a context and three component factories fixed at construction,
 * plus mutable fields for coordination.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LoaderState
{
    /**
     * Starts at zero; volatile only makes each read and write visible across threads.
     */
    public volatile int refCount = 0;
    /**
     * A copy-on-write list lets listeners be iterated while others are added or removed, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    /**
     * Stays null until a future is stored.
     */
    public volatile ListenableFuture pendingFuture = null;
    public final Context context;
    public final ComponentFactory primary;
    public final ComponentFactory secondary;
    public final ComponentFactory tertiary;

    public LoaderState(final Context context, final ComponentFactory primary, final ComponentFactory secondary, final ComponentFactory tertiary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}

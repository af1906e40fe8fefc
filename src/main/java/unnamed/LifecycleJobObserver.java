/*
 * Binds a Job to an optional Lifecycle. start hands this observer to lifecycle.a, then throws
 * NullPointerException. a cancels the job and hands this to lifecycle.d. h calls afk.a with the
 * lifecycle. Each of these skips its lifecycle call when lifecycle is null.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

public final class LifecycleJobObserver implements uxq, DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;
    public final ImageInterceptorChain scope;
    public final AsyncImageModel collector;

    public LifecycleJobObserver(ImageInterceptorChain scope, AsyncImageModel collector, fdy lifecycleObserver, Lifecycle lifecycle, Job job) {
        this.scope = scope;
        this.collector = collector;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void start() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.a(this);
        }
        throw null;
    }

    public final void a() {
        // The job is cancelled first, so it stops even when there is no lifecycle to detach from.
        this.job.cancel(null);
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            return;
        }
        lifecycle.d(this);
    }

    @Override
    public final void e() {
        throw null;
    }

    @Override
    public final Object h(vkq continuation) {
        // With no lifecycle, h returns Unit at once and never suspends. Otherwise a
        // COROUTINE_SUSPENDED result from afk.a is returned as is, so the caller suspends.
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            Object awaitStarted = afk.a(lifecycle, continuation);
            if (awaitStarted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return awaitStarted;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onDestroy(nek owner) {
        throw null;
    }
}

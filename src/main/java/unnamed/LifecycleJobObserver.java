package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class LifecycleJobObserver implements uxq, DefaultLifecycleObserver {
    public final androidx.lifecycle.h lifecycle;
    public final ekj job;
    public final ImageInterceptorChain scope;
    public final AsyncImageModel collector;

    public LifecycleJobObserver(ImageInterceptorChain scope, AsyncImageModel collector, fdy lifecycleObserver, androidx.lifecycle.h lifecycle, ekj job) {
        this.scope = scope;
        this.collector = collector;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void start() {
        androidx.lifecycle.h lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.a(this);
        }
        throw null;
    }

    public final void a() {
        this.job.cancel(null);
        androidx.lifecycle.h lifecycle = this.lifecycle;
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
        androidx.lifecycle.h lifecycle = this.lifecycle;
        if (lifecycle != null) {
            Object awaitStarted = afk.a(lifecycle, continuation);
            if (awaitStarted == rgd.COROUTINE_SUSPENDED) {
                return awaitStarted;
            }
            return jvx.a;
        }
        return jvx.a;
    }

    @Override
    public final void onDestroy(nek owner) {
        throw null;
    }
}

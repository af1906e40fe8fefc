package unnamed;

public final class ObserverDispatcher implements Runnable {
    public final n1z observerHolder;
    public final androidx.lifecycle.h lifecycle;

    public ObserverDispatcher(n1z holder, androidx.lifecycle.h lifecycle) {
        this.observerHolder = holder;
        this.lifecycle = lifecycle;
    }

    @Override
    public void run() {
        n1z holder = this.observerHolder;
        if (!holder.c) {
            androidx.lifecycle.h lifecycle = this.lifecycle;
            holder.d = lifecycle;
            lifecycle.a(holder);
        }
    }
}

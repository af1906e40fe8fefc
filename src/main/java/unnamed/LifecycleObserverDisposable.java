package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * Result of a disposable effect holding a lifecycle and a calendar observer; each dispose call
 * passes that observer to the lifecycle's d method.
 */
public final class LifecycleObserverDisposable
implements DisposableEffectResult {
    public final Lifecycle lifecycle;
    public final CalendarLifecycleObserver observer;

    public LifecycleObserverDisposable(Lifecycle h2, CalendarLifecycleObserver calendarLifecycleObserver) {
        this.lifecycle = h2;
        this.observer = calendarLifecycleObserver;
    }

    @Override
    public final void dispose() {
        this.lifecycle.d(this.observer);
    }
}

package com.lorleto.prirelia.common.ui.main.root;

import androidx.lifecycle.Lifecycle;

import unnamed.DisposableResult;
import unnamed.OnResumeObserver;

public final class LifecycleObserverDisposable implements DisposableResult {
    public final Lifecycle $lifecycle;
    public final OnResumeObserver $observer;
    
    public LifecycleObserverDisposable(Lifecycle $lifecycle, OnResumeObserver $observer) {
        super();
        this.$lifecycle = $lifecycle;
        this.$observer = $observer;
    }
    
    @java.lang.Override()
    public final void dispose() {
        // Detaches the observer when the effect leaves composition, so it stops receiving
        // lifecycle events after the screen is gone.
        $lifecycle.removeObserver($observer);
    }
}

/*
 * Disposal handle for a Compose effect that holds one lifecycle and one OnResumeObserver. When
 * Compose disposes the effect, dispose detaches that observer, so it receives no further lifecycle
 * events.
 */
package com.lorleto.prirelia.common.ui.main.root;

import androidx.lifecycle.Lifecycle;

import unnamed.OnResumeObserver;
import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final Lifecycle $lifecycle;
    public final OnResumeObserver $observer;
    
    public LifecycleObserverDisposable(Lifecycle $lifecycle, OnResumeObserver $observer) {
        super();
        this.$lifecycle = $lifecycle;
        this.$observer = $observer;
    }
    
    @java.lang.Override()
    public final void dispose() {
        $lifecycle.removeObserver($observer);
    }
}

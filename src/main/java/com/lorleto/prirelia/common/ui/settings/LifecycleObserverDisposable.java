/*
 * Ends a lifecycle subscription when a Compose DisposableEffect is disposed. It keeps one
 * Lifecycle and one SettingsResumeObserver, and dispose removes that observer from that lifecycle.
 */
package com.lorleto.prirelia.common.ui.settings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;

import unnamed.SettingsResumeObserver;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
  public final Lifecycle lifecycle;
  public final SettingsResumeObserver observer;

  public LifecycleObserverDisposable(Lifecycle lifecycle, SettingsResumeObserver settingsResumeObserver) {
    this.lifecycle = lifecycle;
    this.observer = settingsResumeObserver;
  }

  @Override
  public final void dispose() {
    this.lifecycle.removeObserver(this.observer);
  }
}

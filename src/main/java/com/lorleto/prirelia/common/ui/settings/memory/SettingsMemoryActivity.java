package com.lorleto.prirelia.common.ui.settings.memory;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.InjectableActivity2;
import unnamed.RecordingListViewModel;
import unnamed.SettingsMemoryScreen;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

/**
 * Hosts the memory settings screen.
 */
public final class SettingsMemoryActivity extends InjectableActivity2 {
    /**
     * The view model is created lazily on first access; onCreate does not touch it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RecordingListViewModel.class), new Function0() {
        @Override
        public final Object invoke() {
            return SettingsMemoryActivity.this.m();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return SettingsMemoryActivity.this.y();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return SettingsMemoryActivity.this.h();
        }
    });

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SettingsMemoryScreen settingsMemoryScreen = new SettingsMemoryScreen(this);
        setScreenContent(new ComposableLambdaImpl(-455851366, true, settingsMemoryScreen));
    }
}

/*
 * Hosts the memory settings screen, passing this activity to SettingsMemoryScreen, which is
 * composed through the base class's setContentWrapper. A RecordingListViewModel is offered lazily,
 * scoped to this activity's ViewModelStore.
 */
package com.lorleto.prirelia.common.ui.settings.memory;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.InjectableActivity2;
import unnamed.RecordingListViewModel;
import unnamed.SettingsMemoryScreen;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class SettingsMemoryActivity extends InjectableActivity2 {
    public static final int REQUEST_CODE = 0;

    /**
     * Built on the first getValue() from this activity's store, factory and creation extras;
     * onCreate does not read it, so creating it waits for that first call.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RecordingListViewModel.class), new Function0() {
        @Override
        public final Object invoke() {
            return SettingsMemoryActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return SettingsMemoryActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return SettingsMemoryActivity.this.getDefaultViewModelCreationExtras();
        }
    });

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SettingsMemoryScreen settingsMemoryScreen = new SettingsMemoryScreen(this);
        setContentWrapper((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-455851366, true, settingsMemoryScreen));
    }
}

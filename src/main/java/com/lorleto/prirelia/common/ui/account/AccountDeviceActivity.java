/*
 * Shows the account devices page as Compose content built from AccountDeviceComposable. onCreate
 * calls the base activity first and only then sets the content. The view model comes from a
 * ViewModelLazy that resolves against this activity's store, default factory and creation extras.
 */
package com.lorleto.prirelia.common.ui.account;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.AccountDeviceBaseActivity;
import unnamed.AccountDeviceComposable;
import unnamed.DeviceState3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountDeviceActivity extends AccountDeviceBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * This is created lazily on first access. AccountHistoryActivity also asks for DeviceState3,
     * but each activity has its own view model store, so the two pages never share an instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DeviceState3.class), new Function0() {
        @Override
        public final Object invoke() {
            return AccountDeviceActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return AccountDeviceActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return AccountDeviceActivity.this.getDefaultViewModelCreationExtras();
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setComposeContent((Function2) new ComposableLambdaImpl(-1771769637, true, new AccountDeviceComposable(this)));
    }
}

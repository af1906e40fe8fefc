/*
 * Activity that gets an AppViewModel2 lazily through ViewModelLazy. In onCreate, after the base
 * setup, it wraps a ScreenContentLambda2 built from itself in a tracked ComposableLambdaImpl and
 * passes that to setComposeContent. The view model is resolved through the activity's own store,
 * default factory and default creation extras.
 */
package com.lorleto.prirelia.common.ui.main.assistant;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.AppViewModel2;
import unnamed.BaseViewModelActivity;
import unnamed.ScreenContentLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DailyActivity extends BaseViewModelActivity {
    public static final int INITIAL_TAB = 0;
    /**
     * Each supplier is evaluated only on the first read of the lazy value, not during field
     * initialisation, so the activity's store is not touched while it is being constructed.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppViewModel2.class), new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.DailyActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.DailyActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.DailyActivity.this.getDefaultViewModelCreationExtras();
        }
    });
    
    public DailyActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenContentLambda2 content = new ScreenContentLambda2(this, 0);
        setComposeContent((Function2) new ComposableLambdaImpl(1367192573, true, content));
    }
}

/*
 * Activity that gets a SearchViewModel2 lazily through ViewModelLazy. In onCreate, after the base
 * setup, it wraps a ShellEchoComposable built from itself in a tracked ComposableLambdaImpl and
 * hands that to setComposeContent. The view model comes from the activity's own store, default
 * factory and default creation extras.
 */
package com.lorleto.prirelia.common.ui.main.assistant;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.LazyComponentActivity;
import unnamed.SearchViewModel2;
import unnamed.ShellEchoComposable;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class ShellEchoActivity extends LazyComponentActivity {
    public static final int INITIAL_TAB = 0;
    /**
     * The suppliers are deferred until the lazy value is first read, so constructing the activity
     * does not query its view model store.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel2.class), new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity.this.getDefaultViewModelCreationExtras();
        }
    });
    
    public ShellEchoActivity() {
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShellEchoComposable content = new ShellEchoComposable(this);
        setComposeContent(new ComposableLambdaImpl(-1870859963, true, content));
    }
}

/*
 * Shows the account page as Compose content. onCreate lets the base activity finish its own setup
 * first, then passes setComposeContent a composable lambda built from AccountComposeContent and
 * this activity. The view model comes from a ViewModelLazy tied to this activity's store, default
 * factory and creation extras.
 */
package com.lorleto.prirelia.common.ui.account;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.AccountComposeBaseActivity;
import unnamed.AccountComposeContent;
import unnamed.AccountComposeViewModel;
import unnamed.SyncManager;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class AccountComposeActivity extends AccountComposeBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /** The notes' sync, which the page's sync card runs (AccountComposeSync); filled by the activity component. */
    public SyncManager syncManager;
    /**
     * The three lambdas are not called when the field is built. They run only on first access, so
     * the view model is created against this activity's own store and survives for as long as that
     * store does.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountComposeViewModel.class), new Function0() {
        @Override
        public final Object invoke() {
            return AccountComposeActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return AccountComposeActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return AccountComposeActivity.this.getDefaultViewModelCreationExtras();
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The composable is built on each onCreate, so a recreated activity sets its content again
        // instead of reusing the old lambda.
        setComposeContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1277215351, true, new AccountComposeContent(this, 0)));
    }
}

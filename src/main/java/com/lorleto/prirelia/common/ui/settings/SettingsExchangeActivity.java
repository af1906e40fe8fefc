/*
 * Shows SettingsExchangeContent bound to this activity as its composable content. It also offers a
 * UserViewModel through a lazy delegate scoped to this activity's ViewModelStore.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.SettingsExchangeBaseActivity;
import unnamed.SettingsExchangeContent;
import unnamed.UserViewModel;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class SettingsExchangeActivity extends SettingsExchangeBaseActivity {
  public static final int NO_FLAGS = 0;
  /**
   * Creates the UserViewModel on the first getValue from this activity's store, default factory
   * and extras, and gives back that same instance later. onCreate here does not read it.
   */
  public final ViewModelLazy viewModel$delegate;

  /**
   * Builds only the lazy holder. The lambdas call the activity's getters on the first read, once
   * the activity is attached.
   */
  public SettingsExchangeActivity() {

    Function0 $this$viewModels$default$iv = new Function0() {
      public final Object invoke() {
        return SettingsExchangeActivity.this.getDefaultViewModelProviderFactory();
      }
    };
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new Function0() {
      @Override
      public final Object invoke() {
        return SettingsExchangeActivity.this.getViewModelStore();
      }
    }, $this$viewModels$default$iv, new Function0() {
      @Override
      public final Object invoke() {
        return SettingsExchangeActivity.this.getDefaultViewModelCreationExtras();
      }
    });
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsExchangeContent exchangeContent = new SettingsExchangeContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(-1167276485, true, exchangeContent);
    setComposeContent((kotlin.jvm.functions.Function2) content);
  }
}

/*
 * Shows SettingsAutoTagContent bound to this activity as its composable content. It also exposes
 * an AutoTagViewModel through a lazy delegate scoped to this activity's ViewModelStore.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.AutoTagViewModel;
import unnamed.SettingsAutoTagBaseActivity;
import unnamed.SettingsAutoTagContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class SettingsAutoTagActivity extends SettingsAutoTagBaseActivity {
  public static final int NO_FLAGS = 0;
  /**
   * Creates the AutoTagViewModel on the first getValue from the store, default factory and
   * creation extras, and returns that same instance on each later read.
   */
  public final ViewModelLazy viewModel$delegate;

  /**
   * Only the lazy holder is made here. The three lambdas run when the value is first read, after
   * the activity is attached.
   */
  public SettingsAutoTagActivity() {

    Function0 $this$viewModels$default$iv = new Function0() {
      public final Object invoke() {
        return SettingsAutoTagActivity.this.getDefaultViewModelProviderFactory();
      }
    };
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AutoTagViewModel.class), new Function0() {
      @Override
      public final Object invoke() {
        return SettingsAutoTagActivity.this.getViewModelStore();
      }
    }, $this$viewModels$default$iv, new Function0() {
      @Override
      public final Object invoke() {
        return SettingsAutoTagActivity.this.getDefaultViewModelCreationExtras();
      }
    });
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsAutoTagContent autoTagContent = new SettingsAutoTagContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(-544978023, true, autoTagContent);
    setComposeContent(content);
  }
}

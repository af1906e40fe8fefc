/*
 * Shows SettingsAppearanceContent bound to this activity as its composable content. It also offers
 * a UserViewModel through a lazy delegate tied to this activity's ViewModelStore.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.SettingsAppearanceBaseActivity;
import unnamed.SettingsAppearanceContent;
import unnamed.UserViewModel;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class SettingsAppearanceActivity extends SettingsAppearanceBaseActivity {
  public static final int NO_FLAGS = 0;
  /**
   * Creates the UserViewModel on the first getValue from this activity's store, default factory
   * and extras, then returns that same instance. onCreate here does not read it.
   */
  public final ViewModelLazy viewModel$delegate;

  /**
   * Only builds the lazy holder. The lambdas call the activity's getters later, when the value is
   * first read.
   */
  public SettingsAppearanceActivity() {

    Function0 $this$viewModels$default$iv = new Function0() {
      public final Object invoke() {
        return SettingsAppearanceActivity.this.getDefaultViewModelProviderFactory();
      }
    };
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new Function0() {
      @Override
      public final Object invoke() {
        return SettingsAppearanceActivity.this.getViewModelStore();
      }
    }, $this$viewModels$default$iv, new Function0() {
      @Override
      public final Object invoke() {
        return SettingsAppearanceActivity.this.getDefaultViewModelCreationExtras();
      }
    });
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsAppearanceContent appearanceContent = new SettingsAppearanceContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1329514331, true, appearanceContent);
    setComposeContent(content);
  }
}

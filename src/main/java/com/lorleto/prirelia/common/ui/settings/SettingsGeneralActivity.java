/*
 * Shows the general settings page. A ComposeScreenContent made with this activity and the value 1
 * is wrapped in a composable lambda and set as content after the base onCreate.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.ComposeScreenContent;
import unnamed.SettingsGeneralBaseActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsGeneralActivity extends SettingsGeneralBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ComposeScreenContent generalContent = new ComposeScreenContent(this, 1);
    ComposableLambdaImpl content = new ComposableLambdaImpl(678897439, true, generalContent);
    setComposeContent(content);
  }
}

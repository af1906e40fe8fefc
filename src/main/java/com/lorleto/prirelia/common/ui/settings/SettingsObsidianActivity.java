/*
 * Shows the Obsidian settings page. After the base onCreate, a ScreenContentLambda5 made with this
 * activity and the value 1 is wrapped in a composable lambda and passed to setComposeContent.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.ScreenContentLambda5;
import unnamed.SettingsObsidianBaseActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class SettingsObsidianActivity extends SettingsObsidianBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ScreenContentLambda5 obsidianContent = new ScreenContentLambda5(this, 1);
    ComposableLambdaImpl content = new ComposableLambdaImpl(-350134981, true, obsidianContent);
    setComposeContent((Function2) content);
  }

}

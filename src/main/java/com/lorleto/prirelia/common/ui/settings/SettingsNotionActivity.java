/*
 * Shows the Notion settings page. After the base onCreate, a SettingsNotionContent bound to this
 * activity is wrapped in a composable lambda and passed to setComposeContent.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.SettingsNotionBaseActivity;
import unnamed.SettingsNotionContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsNotionActivity extends SettingsNotionBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsNotionContent notionContent = new SettingsNotionContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1656739259, true, notionContent);
    setComposeContent(content);
  }
}

/*
 * Shows the Notion connect page. After the base onCreate, a SettingsNotionConnectContent bound to
 * this activity is wrapped in a composable lambda and handed to setComposeContent, with no extras
 * read.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.SettingsNotionConnectBaseActivity;
import unnamed.SettingsNotionConnectContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsNotionConnectActivity extends SettingsNotionConnectBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsNotionConnectContent notionConnectContent = new SettingsNotionConnectContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(-1948697979, true, notionConnectContent);
    setComposeContent(content);
  }
}

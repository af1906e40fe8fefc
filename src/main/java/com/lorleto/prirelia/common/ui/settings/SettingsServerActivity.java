/*
 * Shows the server settings page. After the base onCreate, a SettingsServerContent bound to this
 * activity is wrapped in a composable lambda and passed to setComposeContent.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.SettingsServerBaseActivity;
import unnamed.SettingsServerContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsServerActivity extends SettingsServerBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsServerContent serverContent = new SettingsServerContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1429535483, true, serverContent);
    setComposeContent(content);
  }
}

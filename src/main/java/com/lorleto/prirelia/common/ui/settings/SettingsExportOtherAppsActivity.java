/*
 * Shows the export page. After the base onCreate, a SettingsExportContent bound to this activity
 * becomes the composable content through a ComposableLambdaImpl passed to setComposeContent.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.SettingsExportContent;
import unnamed.SettingsExportOtherAppsBaseActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsExportOtherAppsActivity extends SettingsExportOtherAppsBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    SettingsExportContent exportContent = new SettingsExportContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1912634707, true, exportContent);
    setComposeContent(content);
  }
}

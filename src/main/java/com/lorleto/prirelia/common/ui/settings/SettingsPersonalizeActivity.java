/*
 * Shows the personalize page. After the base onCreate, a PersonalizeContentComposable bound to
 * this activity is wrapped in a composable lambda and handed to setComposeContent, with no extras
 * read.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.PersonalizeContentComposable;
import unnamed.SettingsPersonalizeBaseActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsPersonalizeActivity extends SettingsPersonalizeBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    PersonalizeContentComposable personalizeContent = new PersonalizeContentComposable(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(161685703, true, personalizeContent);
    setComposeContent(content);
  }
}

/*
 * Shows the About page. After the base onCreate, an AboutContent bound to this activity is wrapped
 * in a composable lambda and passed to setComposeContent, with no extras read.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.AboutComposeBaseActivity;
import unnamed.AboutContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class AboutComposeActivity extends AboutComposeBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    AboutContent aboutContent = new AboutContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1570073883, true, aboutContent);
    setComposeContent((Function2) content);
  }
}

/*
 * Builds the not-found page. After the base onCreate it sets the status bar for light icons, wraps
 * an AddNotFoundContent bound to this activity in a composable lambda and passes it to
 * setComposeContent.
 */
package com.lorleto.prirelia.common.ui.note.add.scan;

import android.os.Bundle;

import unnamed.AddNotFoundBaseActivity;
import unnamed.AddNotFoundContent;
import androidx.core.view.WindowCompat;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class AddNotFoundActivity extends AddNotFoundBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Light status bar icons over the page.
    WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
    AddNotFoundContent notFoundContent = new AddNotFoundContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1746817716, true, notFoundContent);
    setComposeContent((Function2) content);
  }
}

/*
 * Shows the cache page. After the base onCreate, a CacheScreenContent made with this activity and
 * the value 1 is wrapped in a composable lambda and given to setComposeContent.
 */
package com.lorleto.prirelia.common.ui.settings;

import android.os.Bundle;

import unnamed.CacheScreenContent;
import unnamed.SettingsCacheBaseActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class SettingsCacheActivity extends SettingsCacheBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    CacheScreenContent cacheContent = new CacheScreenContent(this, 1);
    ComposableLambdaImpl content = new ComposableLambdaImpl(-1463513237, true, cacheContent);
    setComposeContent((Function2) content);
  }
}

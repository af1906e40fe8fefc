/*
 * Composes the watch settings screen into the activity after the base onCreate, reading no intent
 * extras and keeping no state of its own.
 */
package com.lorleto.prirelia.common.ui.settings.devices;

import android.os.Bundle;

import unnamed.HuaweiWatchScreenContent;
import unnamed.SettingsHuaweiWatchActivityBase;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsHuaweiWatchActivity extends SettingsHuaweiWatchActivityBase {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HuaweiWatchScreenContent content = new HuaweiWatchScreenContent(this);
        setScreenContent(new ComposableLambdaImpl(983264270, true, content));
    }
}

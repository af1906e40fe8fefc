/*
 * Shows the devices screen unless a matching review config exists, and resets its shared
 * ResettableState each time it stops.
 */
package com.lorleto.prirelia.common.ui.settings.devices;

import android.os.Bundle;

import unnamed.BuildUtilsKt;
import unnamed.CardBinder;
import unnamed.DevicesScreenContent;
import unnamed.Provider2;
import unnamed.ResettableState;
import unnamed.SettingsDevicesActivityBase;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsDevicesActivity extends SettingsDevicesActivityBase {
    public final ResettableState state = new ResettableState();
    public Provider2<CardBinder> pendingResult;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any non-null match ends the activity before content is set, so the screen is never
        // composed in that case.
        if (BuildUtilsKt.findMatchingReviewConfig(this) != null) {
            finish();
            return;
        }
        DevicesScreenContent localState = new DevicesScreenContent(this);
        setScreenContent(new ComposableLambdaImpl(-1474681436, true, localState));
    }

    @Override
    public final void onStop() {
        // Zeroing count and dropping value on every stop makes the state start fresh when the
        // screen is shown again.
        ResettableState onStop = state;
        onStop.count = 0;
        onStop.value = null;
        super.onStop();
    }
}

/*
 * Launch-only activity: unless redirectIfNeeded() reports a redirect, it opens CardDeviceActivity
 * and finishes itself, so it never shows content of its own.
 */
package com.lorleto.prirelia.common.ui.settings.devices;

import android.content.Intent;
import android.os.Bundle;

import unnamed.AppComposeActivity;

public final class CardRecordingActivity extends AppComposeActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (redirectIfNeeded()) {
            return;
        }
        startActivity(new Intent(this, CardDeviceActivity.class));
        finish();
    }
}

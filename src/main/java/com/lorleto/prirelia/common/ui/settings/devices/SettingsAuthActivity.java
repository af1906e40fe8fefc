/*
 * Shows an auth screen built from the "code" string extra, and closes at once when that extra is
 * missing or empty.
 */
package com.lorleto.prirelia.common.ui.settings.devices;

import android.os.Bundle;

import unnamed.AuthScreenContent;
import unnamed.SettingsAuthActivityBase;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsAuthActivity extends SettingsAuthActivityBase {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("code");
        // Null and empty codes both finish the activity without setting any content.
        if (stringExtra != null && stringExtra.length() != 0) {
            AuthScreenContent authScreenContent = new AuthScreenContent(stringExtra, this);
            setScreenContent(new ComposableLambdaImpl(-884701620, true, authScreenContent));
            return;
        }
        finish();
    }
}

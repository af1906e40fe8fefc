/*
 * Builds a web devices screen from the title, scan and url extras, putting in defaults so the
 * screen never receives null.
 */
package com.lorleto.prirelia.common.ui.settings.devices;

import android.os.Bundle;

import unnamed.DevicesWebScreenContent;
import unnamed.SettingsDevicesWebActivityBase;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsDevicesWebActivity extends SettingsDevicesWebActivityBase {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("title");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String str = stringExtra;
        // The scan flag defaults to true when the extra is missing.
        boolean booleanExtra = getIntent().getBooleanExtra("scan", true);
        String stringExtra2 = getIntent().getStringExtra("url");
        // A missing url becomes the empty string, just as a missing title does.
        String str2 = stringExtra2 != null ? stringExtra2 : "";
        DevicesWebScreenContent screenContent = new DevicesWebScreenContent(str, booleanExtra, str2, this);
        setScreenContent(new ComposableLambdaImpl(-45835476, true, screenContent));
    }
}

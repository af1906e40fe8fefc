/*
 * Composes the glasses settings screen into the activity once the base class's onCreate has run;
 * there is no other setup or input.
 */
package com.lorleto.prirelia.common.ui.settings.devices;

import android.os.Bundle;

import unnamed.GlassesActivityBase;
import unnamed.GlassesScreenContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsGlassesActivity extends GlassesActivityBase {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GlassesScreenContent screenContent = new GlassesScreenContent(this);
        setScreenContent(new ComposableLambdaImpl(829675658, true, screenContent));
    }
}

/*
 * Activity hosting the voice keyboard tips screen. onCreate builds a VoiceKeyboardTipsContent from
 * itself and sets it as the compose content, and isKeyboardReady combines two input method checks.
 */
package com.lorleto.prirelia.common.ui.main.root;

import android.annotation.SuppressLint;
import android.os.Bundle;

import unnamed.BaseComposeActivity;
import unnamed.VoiceKeyboardTipsContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class VoiceKeyboardTipsActivity extends BaseComposeActivity {
    public static final int DEFAULT_PAGE = 0;
    
    public VoiceKeyboardTipsActivity() {
        super();
    }
    
    /**
     * Returns true only when both isImeEnabled and isDefaultIme hold for this activity. The &&
     * operator skips the default check once the enabled check fails.
     */
    public final boolean isKeyboardReady() {
        return VoiceKeyboardGuideActivity.ImeChecks.INSTANCE.isImeEnabled(this)
                && VoiceKeyboardGuideActivity.ImeChecks.INSTANCE.isDefaultIme(this);
    }
    
    @java.lang.Override()
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceKeyboardTipsContent content = new VoiceKeyboardTipsContent(this);
        setComposeContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(513408677, true, content));
    }
}

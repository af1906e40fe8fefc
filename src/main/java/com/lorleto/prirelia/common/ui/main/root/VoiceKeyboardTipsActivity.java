package com.lorleto.prirelia.common.ui.main.root;

import android.annotation.SuppressLint;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.VoiceKeyboardTipsContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class VoiceKeyboardTipsActivity extends BaseActivity {
    public static final int DEFAULT_PAGE = 0;
    
    public VoiceKeyboardTipsActivity() {
        super();
    }
    
    /**
     * True only when the voice keyboard is both enabled and selected; being enabled alone is not
     * enough.
     */
    public final boolean isKeyboardReady() {
        return VoiceKeyboardGuideActivity.Companion.isKeyboardEnabled(this)
                && VoiceKeyboardGuideActivity.Companion.isKeyboardSelected(this);
    }
    
    @java.lang.Override()
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceKeyboardTipsContent content = new VoiceKeyboardTipsContent(this);
        setComposeContent(new ComposableLambdaImpl(513408677, true, content));
    }
}

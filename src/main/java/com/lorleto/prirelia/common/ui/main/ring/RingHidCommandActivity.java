package com.lorleto.prirelia.common.ui.main.ring;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.RingHidCommandContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class RingHidCommandActivity extends BaseActivity {
    public static final int DEFAULT_PAGE = 0;
    
    public RingHidCommandActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class says creation should stop, return before any content is set, so this
        // screen composes nothing.
        if (shouldAbortCreate()) {
            return;
        }
        RingHidCommandContent content = new RingHidCommandContent(this);
        setComposeContent(new ComposableLambdaImpl(-1961774791, true, content));
    }
}

package com.lorleto.prirelia.common.ui.main.ring;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeContentBlock;
import unnamed.RingHidCommandContent;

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
        setComposeContent(new ComposeContentBlock(-1961774791, content, true));
    }
}

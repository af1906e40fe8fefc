/*
 * Activity that asks finishIfDisabled whether to stop, after the base class setup. Only when that
 * returns false does it build a RingHidCommandContent from itself and set it as the compose
 * content.
 */
package com.lorleto.prirelia.common.ui.main.ring;

import android.os.Bundle;

import unnamed.BaseComposeActivity;
import unnamed.RingHidCommandContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class RingHidCommandActivity extends BaseComposeActivity {
    public static final int DEFAULT_PAGE = 0;
    
    public RingHidCommandActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves the activity with no compose content, since the content is created
        // only after this check.
        if (finishIfDisabled()) {
            return;
        }
        RingHidCommandContent content = new RingHidCommandContent(this);
        setComposeContent((Function2) new ComposableLambdaImpl(-1961774791, true, content));
    }
}

/*
 * Activity that asks finishIfDisabled whether to stop, after the base class setup. Only when that
 * returns false does it build a RingFileManagerContent from itself and set it as the compose
 * content.
 */
package com.lorleto.prirelia.common.ui.main.ring;

import android.os.Bundle;

import unnamed.BaseComposeActivity;
import unnamed.RingFileManagerContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class RingFileManagerActivity extends BaseComposeActivity {
    public static final int DEFAULT_PAGE = 0;
    
    public RingFileManagerActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves the activity with no compose content at all, because the content
        // is built only below.
        if (finishIfDisabled()) {
            return;
        }
        RingFileManagerContent content = new RingFileManagerContent(this);
        setComposeContent((Function2) new ComposableLambdaImpl(1758905075, true, content));
    }
}

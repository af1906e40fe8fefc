/*
 * Activity whose onCreate runs the base class setup first. It then wraps an
 * AssistantHistoryContent, built from this activity with the argument 1, in a tracked
 * ComposableLambdaImpl and passes it to setComposeContent.
 */
package com.lorleto.prirelia.common.ui.main.assistant;

import android.os.Bundle;

import unnamed.AssistantHistoryContent;
import unnamed.HiltBaseActivity2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AssistantHistoryActivity extends HiltBaseActivity2 {
    public static final int INITIAL_TAB = 0;
    
    public AssistantHistoryActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssistantHistoryContent content = new AssistantHistoryContent(this, 1);
        setComposeContent(new ComposableLambdaImpl(672339381, true, content));
    }
}

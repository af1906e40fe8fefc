/*
 * Activity that, after the base class onCreate has run, wraps an AssistantListLauncher created
 * from itself in a tracked ComposableLambdaImpl and passes it to setComposeContent as the screen
 * content.
 */
package com.lorleto.prirelia.common.ui.main.assistant;

import android.os.Bundle;

import unnamed.AssistantListLauncher;
import unnamed.BaseListActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class AssistantListActivity extends BaseListActivity {
    public static final int INITIAL_TAB = 0;
    
    public AssistantListActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssistantListLauncher content = new AssistantListLauncher(this);
        setComposeContent((Function2) new ComposableLambdaImpl(-508837385, true, content));
    }
}

/*
 * Activity that gets an AssistantViewModel lazily through ViewModelLazy. In onCreate, after the
 * base setup, it wraps an AssistantContentLambda built from itself in a tracked
 * ComposableLambdaImpl and passes that to setComposeContent. The view model is looked up through
 * the activity's own store, default factory and default creation extras.
 */
package com.lorleto.prirelia.common.ui.main.assistant;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.AssistantContentLambda;
import unnamed.AssistantViewModel;
import unnamed.BaseComposeActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssistantActivity extends BaseComposeActivity {
    public static final int INITIAL_TAB = 0;
    /**
     * The three suppliers run only when the lazy value is first read, not when the field is
     * initialised, so nothing is asked of the activity while it is still being constructed.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AssistantViewModel.class), new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.AssistantActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.AssistantActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final java.lang.Object invoke() {
            return com.lorleto.prirelia.common.ui.main.assistant.AssistantActivity.this.getDefaultViewModelCreationExtras();
        }
    });
    
    public AssistantActivity() {
    }
    
    @java.lang.Override()
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssistantContentLambda content = new AssistantContentLambda(this, 0);
        setComposeContent((Function2) new ComposableLambdaImpl(7276787, true, content));
    }
}

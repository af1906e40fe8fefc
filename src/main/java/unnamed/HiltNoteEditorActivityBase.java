/*
 * Hilt base for the note editor activity. It registers injection to run once a context is
 * available, lazily creates one ActivityComponentManager per activity, and ties a
 * SavedStateHandleHolder to the activity's lifetime: onCreate fills in its extras and onDestroy
 * clears it. The default view-model factory is wrapped so Hilt can supply view models.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltNoteEditorActivityBase extends BaseActivity implements GeneratedComponentManager<Object>
{
    public boolean injected;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock;
    
    public HiltNoteEditorActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Injection is deferred to this listener, which fires once a context is available.
        addOnContextAvailableListener(new NoteEditorInjectCallback((NoteEditorActivity) this));
    }
    
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application itself is a generated component manager;
        // an invalid holder receives the default creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

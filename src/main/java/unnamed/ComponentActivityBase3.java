package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.detail.editor.MemoOriginalActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ComponentActivityBase3
        extends BaseActivity
        implements ObjectFlowListener {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentActivityBase3() {
        // This cast makes construction throw ClassCastException for any subclass other than
        // MemoOriginalActivity.
        this.registerContextAvailableListener(new ContextInjectionListener((MemoOriginalActivity) this));
    }

    /**
     * Double-checked locking creates exactly one manager per activity. The volatile field makes a
     * manager built on one thread visible to others.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object object = componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate.
        ActivityComponentManager activityComponentManager = this.getComponentManager();
        activityComponentManager.c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, using the same manager created earlier.
        ActivityComponentManager activityComponentManager = this.getComponentManager();
        activityComponentManager.a();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().p();
    }

    @Override
    public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
        androidx.lifecycle.b0.b b = super.getDefaultViewModelProviderFactory();
        // The superclass default factory is passed in and wrapped rather than replaced.
        return ViewModelFactoryHelper.createFactory(this, (androidx.lifecycle.b0.b)b);
    }
}

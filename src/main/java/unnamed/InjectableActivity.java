package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.detail.like.NoteLikeActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends BaseActivity implements ObjectFlowListener {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new NoteLikeCallback((NoteLikeActivity) this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        componentManager().onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onActivityDestroy();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(
                this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base for the template library activity. It lazily creates an ActivityComponentHolder and ties it
 * to the activity lifecycle: attached after onCreate and released after onDestroy. It also asks
 * the holder for the generated component and supplies Hilt's default view-model factory.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateLibraryActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TemplateLibraryActivityBase extends BaseActivity implements ObjectFlowListener {
    public volatile ActivityComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public TemplateLibraryActivityBase() {
        // The cast requires every subclass to be TemplateLibraryActivity; otherwise construction
        // throws.
        addOnContextAvailableListener(new TemplateLibraryContextListener((TemplateLibraryActivity) this));
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking on the volatile field creates the holder at most once, even when
        // several threads call this.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Attached only after the superclass has finished its own creation.
        getComponentManager().attach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }
}

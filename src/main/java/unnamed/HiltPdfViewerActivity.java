/*
 * Base activity that adds Hilt injection to PdfViewerActivity. It lazily builds one
 * ActivityComponentManager, exposes that manager's component through generatedComponent and wraps
 * the default ViewModel factory with Hilt's. It also ties the SavedStateHandleHolder to the
 * activity's lifecycle, filling it in onCreate and clearing it in onDestroy. Injection is started
 * by a context-available listener registered in the constructor.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPdfViewerActivity
	extends BaseActivity
	implements GeneratedComponentManager<Object> {

	/**
	 * componentLock guards first creation of the manager. componentManager is volatile so that the
	 * double-checked lazy setup in getComponentManager hands other threads a fully built manager.
	 */
	public final Object componentLock = new Object();
	public volatile ActivityComponentManager componentManager;
	public SavedStateHandleHolder savedStateHandleHolder;
	public boolean injected = false;

	public HiltPdfViewerActivity() {
		// The listener is registered before any context exists. The cast requires every instance
		// to be a PdfViewerActivity.
		addOnContextAvailableListener(new PdfViewerCallback((PdfViewerActivity) this));
	}

	public final ActivityComponentManager getComponentManager() {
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The holder is set only when the application is itself a component manager, which is why
		// onDestroy checks it for null.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
			if (savedStateHandleHolder.isInvalid()) {
				// An invalid holder is filled with the activity's default ViewModel creation
				// extras.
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
		return getComponentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}

package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base for PdfViewerActivity. The constructor casts this to that class, so no other subclass
 * can be constructed.
 */
public abstract class HiltPdfViewerActivity
	extends BaseActivity
	implements ObjectFlowListener {

	public final Object componentLock = new Object();
	public volatile ActivityComponentManager componentManager;
	public boolean injected = false;

	public HiltPdfViewerActivity() {
		addOnContextAvailableListener(new PdfViewerCallback((PdfViewerActivity) this));
	}

	/**
	 * Double-checked locking: the volatile field plus a second check under the lock yield a single
	 * manager across threads.
	 */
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

		// Manager hooks run after the superclass step, both on create and on destroy.
		getComponentManager().onActivityCreate();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		getComponentManager().onActivityDestroy();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}

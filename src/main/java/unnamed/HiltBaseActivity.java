package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements ObjectFlowListener {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltBaseActivity() {
		addOnContextAvailableListener(new SearchChatListener((SearchChatActivity) this));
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
		getComponentManager().attach();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		getComponentManager().clear();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
		return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}

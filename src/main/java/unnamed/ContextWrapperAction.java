/*
 * Zero-argument action whose mode decides what the wrapped context is and what the action does.
 * Mode 0 treats it as the Application and returns its app factory; any other mode treats it as the
 * ring intro screen and opens the ring intro web page.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;
import com.lorleto.prirelia.common.ui.web.WebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextWrapperAction implements Function0 {
	public final int mode;
	public final ContextWrapper wrapper;

	public ContextWrapperAction(ContextWrapper wrapper, int mode) {
		this.mode = mode;
		this.wrapper = wrapper;
	}

	@Override
	public final Object invoke() {
		int mode = this.mode;
		ContextWrapper wrapper = this.wrapper;
		switch (mode) {
			case 0: {
				Application application = (Application) wrapper;
				return AppFactoryProvider.COMPANION.get(application);
			}
			default: {
				Context context = (SettingsRingIntroActivity) wrapper;
				int i = SettingsRingIntroActivity.DEFAULT_INDEX;
				Intent intent = new Intent(context, WebViewActivity.class);
				// The address is read from WebLinks.current() each time the action runs, not at
				// construction.
				intent.putExtra("url", WebLinks.current().ringIntroUrl);
				context.startActivity(intent);
				return Unit.INSTANCE;
			}
		}
	}
}

package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.settings.memory.SettingsMemoryActivity;

/**
 * Hilt's injection step of the memory screen (what its Hilt base registers in its constructor):
 * the screen has no injected fields, so the first context only marks it injected.
 */
public final class SettingsMemoryInjectionListener implements OnContextAvailableListener {
    public final SettingsMemoryActivity activity;

    public SettingsMemoryInjectionListener(SettingsMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.hasInjected = true;
    }
}

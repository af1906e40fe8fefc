package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity;

/**
 * Hilt's injection step of the Obsidian settings screen (what its Hilt base registers in its
 * constructor): the screen has no injected fields, so the first context only marks it injected.
 */
public final class ContextAvailableHandler implements OnContextAvailableListener {
    public final SettingsObsidianActivity activity;

    public ContextAvailableHandler(SettingsObsidianActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injected = true;
    }
}

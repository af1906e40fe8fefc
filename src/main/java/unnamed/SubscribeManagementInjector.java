package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.account.SubscribeManagementActivity;

/**
 * Hilt's injection step of the subscription screen (what its Hilt base registers in its
 * constructor): the screen has no injected fields, so the first context only marks it injected.
 */
public final class SubscribeManagementInjector implements OnContextAvailableListener {
    public final SubscribeManagementActivity activity;

    public SubscribeManagementInjector(SubscribeManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injected = true;
    }
}

/*
 * Context-available listener that injects dependencies into a TemplateCreateActivity once. The
 * first callback sets the activity's injected flag and asks the activity's generated component to
 * inject it.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity;

public final class TemplateCreateCallback implements OnContextAvailableListener {

    public final TemplateCreateActivity activity;

    public TemplateCreateCallback(TemplateCreateActivity TemplateCreateActivity) {
        this.activity = TemplateCreateActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TemplateCreateActivity activity = this.activity;
        // The flag makes later callbacks do nothing, so injection never repeats. Because the flag
        // is set before injecting, a failed injection is not retried.
        if (!activity.injected) {
            activity.injected = true;
            ((TemplateCreateInjector) activity.generatedComponent()).injectTemplateCreateActivity(activity);
        }
    }
}

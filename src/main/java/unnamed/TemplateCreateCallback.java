package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity;

public final class TemplateCreateCallback implements EventListener5 {

    public final TemplateCreateActivity activity;

    public TemplateCreateCallback(TemplateCreateActivity TemplateCreateActivity) {
        this.activity = TemplateCreateActivity;
    }

    @Override
    public final void onAvailable(ActivityEvent activityEvent) {
        TemplateCreateActivity activity = this.activity;
        // The flag is set before injecting, so later availability events never inject the activity
        // twice.
        if (!activity.injected) {
            activity.injected = true;
            ((TemplateCreateInjector) activity.component()).inject(activity);
        }
    }
}

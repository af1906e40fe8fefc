package unnamed;

import com.lorleto.prirelia.common.ui.ask.skill.SkillCreateActivity;

public final class SkillCreateListener implements EventListener5 {
    public final SkillCreateActivity activity;

    public SkillCreateListener(SkillCreateActivity skillCreateActivity) {
        this.activity = skillCreateActivity;
    }

    /**
     * The flag is set before the component lookup, so later events skip it even if the lookup
     * throws.
     */
    @Override
    public final void onFirstUse(ActivityEvent activityEvent) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ComponentHolder) this.activity.getComponent()).getClass();
        }
    }
}

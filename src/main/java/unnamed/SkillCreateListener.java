/*
 * Context-available callback for the skill-creation activity that sets its injected flag and
 * creates its generated component.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.ask.skill.SkillCreateActivity;

public final class SkillCreateListener implements OnContextAvailableListener {
    public final SkillCreateActivity activity;

    public SkillCreateListener(SkillCreateActivity skillCreateActivity) {
        this.activity = skillCreateActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component is created, so repeat callbacks on the same
        // activity skip the work.
        if (!this.activity.injected) {
            this.activity.injected = true;
            // The editor injects no field: its activity component is only made.
            this.activity.generatedComponent().getClass();
        }
    }
}

package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsServerActivity;

/**
 * Content callback for SettingsServerActivity. It passes an ActionWrapper built from the activity
 * to SettingsProfile, or calls composer.f() when composer.m returns false.
 */
public final class SettingsServerContent implements pbh {
    public final SettingsServerActivity activity;

    public SettingsServerContent(SettingsServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        pzc composer = (pzc) composerObject;
        int changed = ((Integer) changedObject).intValue();
        int stable = SettingsServerActivity.stable;
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            SettingsServerActivity activity = this.activity;
            boolean activityChanged = composer.q(activity);
            Object action = composer.p();
            // Remember the action until the activity changes
            if (activityChanged || action == pzc.a.a) {
                // Otherwise the value read from composer.p() is reused, so SettingsProfile keeps
                // receiving the same action object.
                action = new ActionWrapper(activity, 0);
                composer.G(action);
            }
            SettingsProfileKt.SettingsProfile((zah) action, composer, 0);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}

package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionActivity;

/**
 * With an account, runs block; without one, opens SettingsNotionActivity.
 */
public final class SettingsNavigationAction implements ThunkCallback {

    public final ThunkCallback block;
    public final AccountBinding user;
    public final Context context;

    public SettingsNavigationAction(AccountBinding user, ThunkCallback block, Context context) {
        this.user = user;
        this.block = block;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (user != null) {
            block.invoke();
        } else {
            ActivityLauncher.start(context, SettingsNotionActivity.class);
        }

        return UnitValue.UNIT;
    }
}

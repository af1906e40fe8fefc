/*
 * Runs the given block when an account is bound and otherwise opens SettingsNotionActivity from
 * the captured context. Because the account is a final field, each instance always takes the same
 * branch.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavigationAction implements Function0 {

    public final Function0 block;
    public final AccountBinding user;
    public final Context context;

    public SettingsNavigationAction(AccountBinding user, Function0 block, Context context) {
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

        return Unit.INSTANCE;
    }
}

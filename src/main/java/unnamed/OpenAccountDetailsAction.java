/*
 * Callback that opens AccountDetailsActivity from the held settings profile activity through an
 * explicit intent, then returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAccountDetailsAction implements Function0 {
    public final SettingsProfileActivity activity;

    public OpenAccountDetailsAction(SettingsProfileActivity settingsProfileActivity) {
        this.activity = settingsProfileActivity;
    }

    @Override
    public final Object invoke() {
        int i = SettingsProfileActivity.screenTag;
        SettingsProfileActivity settingsProfileActivity = this.activity;
        // The activity serves as the Context, so the new screen starts in the activity's own task
        // without extra intent flags.
        settingsProfileActivity.startActivity(new Intent(settingsProfileActivity, (Class<?>) AccountDetailsActivity.class));
        return Unit.INSTANCE;
    }
}

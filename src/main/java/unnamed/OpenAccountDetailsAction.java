package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity;

public final class OpenAccountDetailsAction implements ThunkCallback {
    public final SettingsProfileActivity activity;

    public OpenAccountDetailsAction(SettingsProfileActivity settingsProfileActivity) {
        this.activity = settingsProfileActivity;
    }

    @Override
    public final Object invoke() {
        int i = SettingsProfileActivity.screenTag;
        SettingsProfileActivity settingsProfileActivity = this.activity;
        settingsProfileActivity.startActivity(new Intent(settingsProfileActivity, (Class<?>) AccountDetailsActivity.class));
        return UnitValue.UNIT;
    }
}

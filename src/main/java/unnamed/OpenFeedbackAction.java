package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity;

public final class OpenFeedbackAction implements ThunkCallback {

    public final Context $context;

    public OpenFeedbackAction(Context context) {
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        AlertDialog2.launchIfTrusted(this.$context, SettingsFeedbackActivity.class);
        return Unit.INSTANCE;
    }
}

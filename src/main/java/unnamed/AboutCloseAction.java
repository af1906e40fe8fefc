package unnamed;

import com.lorleto.prirelia.common.ui.settings.AboutComposeActivity;

public final class AboutCloseAction implements ThunkCallback {

    public final AboutComposeActivity activity;

    public AboutCloseAction(AboutComposeActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.ThunkCallback
    public Object invoke() {
        int noFlags = AboutComposeActivity.NO_FLAGS;
        this.activity.finish();
        return UnitValue.UNIT;
    }
}

package unnamed;

import com.lorleto.prirelia.common.ui.account.BindEmailActivity;

public final class FinishActivityAction4 implements ThunkCallback {
    public final BindEmailActivity activity;

    public FinishActivityAction4(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override
    public final Object invoke() {
        int i = BindEmailActivity.REQUEST_ID;
        this.activity.finish();
        return UnitValue.UNIT;
    }
}

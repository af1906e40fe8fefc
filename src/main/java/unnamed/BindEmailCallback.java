package unnamed;

import com.lorleto.prirelia.common.ui.account.BindEmailActivity;

public final class BindEmailCallback implements SingleParamCallback {
    public final BindEmailActivity activity;

    public BindEmailCallback(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        BindEmailActivity bindEmailActivity = this.activity;
        int i = BindEmailActivity.stable;
        bindEmailActivity.emailState.setValue(str);
        return UnitValue.UNIT;
    }
}

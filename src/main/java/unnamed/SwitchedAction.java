package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity;

import java.util.Objects;

public final class SwitchedAction implements ThunkCallback {
    public final int kind;
    public final Object target;

    public SwitchedAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ShareUtilsKt.openLink((Context) obj, BinaryFieldMath.getPlatformSuffixed().f);
                return UnitValue.UNIT;
            case 1:
                ((ThunkCallback) ((f4m) obj).getValue()).invoke();
                return UnitValue.UNIT;
            default:
                Context applicationContext = ((QuickCreateWidgetConfigActivity) obj).getApplicationContext();
                return new taq(Objects.requireNonNull(applicationContext));
        }
    }
}

package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;

/**
 * The argument must be a Boolean; its value is otherwise ignored.
 */
public final class ReadFlagAction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        int i = MainActivity.stability;
        return UnitValue.UNIT;
    }
}

package unnamed;

import java.util.List;

public final class IgnoreListResult implements SingleParamCallback {
    /**
     * A non-List argument throws ClassCastException; the list itself is ignored.
     */
    @Override
    public final Object invoke(Object value) {
        List errors = (List) value;
        return UnitValue.UNIT;
    }
}

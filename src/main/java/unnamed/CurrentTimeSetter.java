package unnamed;

public final class CurrentTimeSetter implements SingleParamCallback {
    public final f4m flag;

    public CurrentTimeSetter(f4m flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only true records the time; false leaves the last stored value as it was.
        if (((Boolean) obj).booleanValue()) {
            Long timeMillis = System.currentTimeMillis();
            flag.setValue(timeMillis);
        }
        return UnitValue.UNIT;
    }
}

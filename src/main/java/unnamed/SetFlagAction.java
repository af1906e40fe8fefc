package unnamed;

/**
 * The string argument is ignored; every call sets the flag to true.
 */
public final class SetFlagAction implements SingleParamCallback {
    public final StateHolder flag;

    public SetFlagAction(StateHolder stateHolder) {
        this.flag = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        this.flag.setValue(true);
        return UnitValue.UNIT;
    }
}

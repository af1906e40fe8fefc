package unnamed;

public final class ActionInvoker3 implements pbh {
    public final String title;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final ThunkCallback onClick;

    public ActionInvoker3(int hashCode, ThunkCallback function2, String title,
                   boolean isEnabled, boolean isVisible) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onClick = function2;
    }

    @Override
    public final Object invoke(Object o, Object cachedValue) {
        pzc composer = (pzc) o;
        int integer = ((Integer) cachedValue).intValue();
        integer = Bits.changedFlags(1);
        SessionHelper.render(integer, composer, onClick, title, isEnabled, isVisible);
        return UnitValue.UNIT;
    }
}

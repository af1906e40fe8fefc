package unnamed;

// Invoker for RepeatSheetContent
public final class ContentInvoker4 implements pbh {
    public final boolean flag;
    public final Object value;
    public final int width;
    public final int height;
    public final int padding;
    public final ThunkCallback leading;
    public final ThunkCallback trailing;
    public final SingleParamCallback onChange;
    public final SingleParamCallback onValueChange;
    public final ThunkCallback label;
    public final int changedMask;

    public ContentInvoker4(boolean flag, Object value, int width,
                    int height, int padding,
                    ThunkCallback leading, ThunkCallback trailing,
                    SingleParamCallback onChange,
                    SingleParamCallback onValueChange,
                    ThunkCallback label, int changedMask) {
        this.flag = flag;
        this.value = value;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.leading = leading;
        this.trailing = trailing;
        this.onChange = onChange;
        this.onValueChange = onValueChange;
        this.label = label;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        pzc composer = (pzc) o;
        int changed = ((Integer) o2).intValue();

        changed = Bits.changedFlags(changedMask | 1);
        ScheduledTaskRepeatSheetKt.RepeatSheetContent(
                flag, value,
                width, height, padding,
                leading, trailing,
                onChange, onValueChange, label,
                composer, changed
        );
        return UnitValue.UNIT;
    }
}

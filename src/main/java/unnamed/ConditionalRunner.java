package unnamed;

public final class ConditionalRunner implements Function2 {
    public final TodoWidgetSnapshot source;
    public final boolean showHeader;
    public final boolean showFooter;
    public final ThunkCallback header;
    public final SingleParamCallback footer;

    public ConditionalRunner(TodoWidgetSnapshot todoWidgetSnapshot, boolean z, boolean z2, ThunkCallback header, SingleParamCallback footer, int i) {
        this.source = todoWidgetSnapshot;
        this.showHeader = z;
        this.showFooter = z2;
        this.header = header;
        this.footer = footer;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = Bits.b(1);
        SessionHelper.b(this.source, this.showHeader, this.showFooter, this.header, this.footer, composer, updatedFlags);
        return UnitValue.UNIT;
    }
}

package unnamed;

public final class SheetInvoker implements ThunkCallback
{
    public final SingleParamCallback builder;
    
    public final AutoSaveWorker onDismiss;
    
    public SheetInvoker(final SingleParamCallback builder, final AutoSaveWorker onDismiss) {
        this.builder = builder;
        this.onDismiss = onDismiss;
    }
    
    @Override
    public final Object invoke() {
        this.builder.invoke(new TextFieldValue("", TextRangeUtils.packRange(0, 0), 4));
        final AutoSaveWorker onDismiss = this.onDismiss;
        if (onDismiss != null) {
            AutoSaveWorker.run(onDismiss);
        }
        return UnitValue.UNIT;
    }
}

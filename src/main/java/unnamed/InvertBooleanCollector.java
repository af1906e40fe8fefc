package unnamed;

@DebugMetadata(c = "com.jvziyaoyao.scale.zoomable.previewer.PopupPreviewerState$openAction$2", f = "PopupPreviewer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class InvertBooleanCollector extends SuspendLambda2 implements Function2 {
    public boolean flag;

    public InvertBooleanCollector(int i, Continuation3 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation3<UnitValue> create(Object obj, Continuation3<?> continuation) {
        InvertBooleanCollector invertBooleanCollector = new InvertBooleanCollector(2, continuation);
        // The emitted boolean is stored on a fresh instance, so concurrent invocations never share
        // the flag.
        invertBooleanCollector.flag = ((Boolean) obj).booleanValue();
        return (Continuation3<UnitValue>) (Continuation3) invertBooleanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) (Object) ((Boolean) obj)).booleanValue();
        return ((InvertBooleanCollector) (Object) create(Boolean.valueOf(booleanValue), (Continuation3) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The flag is read before the failure check; the result is its negation, so true maps to
        // false.
        boolean z = this.flag;
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(!z);
    }
}

package unnamed;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.ToastUtilsKt", f = "ToastUtils.kt", l = {30, 31}, m = "showToast", v = 1)
public final class ShowToastContinuation extends Continuation2 {
    public ToastOwner scope;
    public Object result;
    public int label;

    public ShowToastContinuation(Continuation4 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ToastUtils.showToastThen(null, null, null, this);
    }
}

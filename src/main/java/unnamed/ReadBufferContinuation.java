package unnamed;

@DebugMetadata(c = "coil3.network.internal.UtilsKt", f = "utils.kt", l = {23}, m = "readBuffer", v = 1)
public final class ReadBufferContinuation extends Continuation2 {

    public Object result;
    public int labelIndex;
    public ClosableResource imageSource;
    public Source dataSource;

    public ReadBufferContinuation(Continuation4 continuation4) {
        super(continuation4);
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelIndex |= Integer.MIN_VALUE;
        return CloseableUseKt.useSuspending(null, this);
    }
}

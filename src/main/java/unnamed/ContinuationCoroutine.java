package unnamed;

public final class ContinuationCoroutine extends Job2 {
    public final Continuation4<UnitValue> continuation;

    public ContinuationCoroutine(ElementContext elementContext, Function2<? super CoroutineScope3, ? super Continuation4<? super UnitValue>, ? extends Object> block) {
        super(elementContext, false);
        this.continuation = CoroutineIntrinsics.createCoroutine(this, this, block);
    }

    @Override
    public final void doResume() {
        try {
            Continuation4<UnitValue> continuation = this.continuation;
            try {
                CancellableResume.resume(CoroutineIntrinsics.intercepted(continuation), UnitValue.UNIT);
                return;
            } catch (Throwable th) {
                Throwable actualException = th;
                if (actualException instanceof DispatchException) {
                    actualException = ((DispatchException) actualException).wrapped;
                }
                resumeWith(ResultKt.createFailure(actualException));
                throw actualException;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

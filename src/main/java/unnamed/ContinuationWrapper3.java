package unnamed;

/**
 * Reports its own context but passes every result straight to the delegate.
 */
public final class ContinuationWrapper3<T> implements Continuation4<T>, CallerFrameProvider {
    public final Continuation4<T> delegate;
    public final ElementContext context;

    public ContinuationWrapper3(Continuation4<? super T> continuation, ElementContext elementContext) {
        this.delegate = (Continuation4<T>) continuation;
        this.context = elementContext;
    }

    @Override // unnamed.Continuation4
    public final ElementContext getContext() {
        return this.context;
    }

    @Override // unnamed.CallerFrameProvider
    public final CallerFrameProvider getCallerFrame() {
        Continuation4<T> continuation = this.delegate;
        if (continuation instanceof CallerFrameProvider) {
            return (CallerFrameProvider) continuation;
        }
        return null;
    }

    @Override // unnamed.Continuation4
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}

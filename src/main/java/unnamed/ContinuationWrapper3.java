/*
 * Continuation that forwards each resumption to a wrapped continuation but reports its own
 * coroutine context. getCallerFrame exposes the delegate as the next frame when the delegate can
 * report frames, so frame walks continue through this wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper3<T> implements Continuation<T>, CallerFrameProvider {
    public final Continuation<T> delegate;
    public final CoroutineContext context;

    public ContinuationWrapper3(Continuation<? super T> continuation, CoroutineContext elementContext) {
        this.delegate = (Continuation<T>) continuation;
        this.context = elementContext;
    }

    @Override // unnamed.Continuation4
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override // unnamed.CallerFrameProvider
    public final CallerFrameProvider getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof CallerFrameProvider) {
            return (CallerFrameProvider) continuation;
        }
        // Null ends the frame chain when the delegate cannot report frames.
        return null;
    }

    @Override // unnamed.Continuation4
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}

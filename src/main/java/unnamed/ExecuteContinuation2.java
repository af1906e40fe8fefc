/*
 * Holds the suspended state of a Kotlin suspend function named execute. The L$ fields keep its
 * locals across suspension points, result holds the value it resumes with, and label records where
 * to resume. invokeSuspend re-enters alq.b with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coil3.Image;

@DebugMetadata(c = "coil3.RealImageLoader", f = "RealImageLoader.kt", l = {118, 130, 134}, m = "execute", v = 1)
public final class ExecuteContinuation2 extends ContinuationImpl {
    public uxq L$0;
    public wxi L$1;
    public esf L$2;
    public Image L$3;
    public Object result;
    public int label;
    public final alq this$0;

    public ExecuteContinuation2(alq realImageLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = realImageLoader;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering execute.
        this.label |= Integer.MIN_VALUE;
        int classInit = alq.f;
        return this.this$0.b(null, 0, this);
    }
}

/*
 * Holds the suspended state of NoteDetailViewModel.handleNoTokenPurchaseReturn. result carries the
 * value delivered on resumption, and label records the point to continue from.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailViewModel", f = "NoteDetailViewModel.kt", l = {312, 315}, m = "handleNoTokenPurchaseReturn", v = 1)
public final class HandleNoTokenPurchaseReturnContinuation extends ContinuationImpl {
    public final NoteDetailViewModel this$0;
    public Object result;
    public int label;

    public HandleNoTokenPurchaseReturnContinuation(NoteDetailViewModel noteDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = noteDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so the suspend function reuses
        // this object rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleNoTokenPurchaseReturn(this);
    }
}

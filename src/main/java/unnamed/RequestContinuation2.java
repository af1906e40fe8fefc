package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskAddSheetState", f = "AskAddSheetUI.kt", l = {145}, m = "request", v = 1)
public final class RequestContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AttachmentViewModel owner;

    public RequestContinuation2(AttachmentViewModel attachmentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = attachmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reset(this);
    }
}

/*
 * Carries the state of LongDetailLinkState.performReTranscription across its suspension points.
 * Its fields keep a note record, an article and a step between suspensions. invokeSuspend feeds
 * the resumed result back by calling the function again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of LongDetailLinkState.performReTranscription.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.link.LongDetailLinkState", f = "NoteLinkDetailViewModel.kt", l = {377, 378, 381, 382, 402, 405}, m = "performReTranscription", v = 1)
public final class PerformReTranscriptionContinuation extends ContinuationImpl {

    public int step;

    public Object result;

    public int label;

    public NoteRecord linkState;

    public Article transcriptionState;

    public final LongDetailLinkState owner;

    public PerformReTranscriptionContinuation(LongDetailLinkState longDetailLinkState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = longDetailLinkState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so performReTranscription continues from label instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.performReTranscription(this);
    }
}

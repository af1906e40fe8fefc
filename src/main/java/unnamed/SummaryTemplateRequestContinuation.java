/*
 * Continuation for DefaultSummaryTemplateSheetState.request that carries its result and label
 * across its one suspension point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.audio.DefaultSummaryTemplateSheetState", f = "NoteLongAudioTemplateSheet.kt", l = {79}, m = "request", v = 1)
public final class SummaryTemplateRequestContinuation extends ContinuationImpl {
    public Object result;
    public int labelIndex;
    public final DefaultSummaryTemplateSheetState sheetState;

    public SummaryTemplateRequestContinuation(DefaultSummaryTemplateSheetState defaultSummaryTemplateSheetState, ContinuationImpl continuation2) {
        super(continuation2);
        this.sheetState = defaultSummaryTemplateSheetState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so request restores its state from this object; that is why
        // the arguments are null.
        this.labelIndex |= 0x80000000;
        return this.sheetState.request(null, null, null, null, null, this);
    }
}

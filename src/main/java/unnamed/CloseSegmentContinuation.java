/*
 * Holds the suspended state of the recorder's closeSegment call: the segment and two flags kept
 * across suspension points, the last result, and the label that records where execution paused.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.widget.audio.recorder.CardRecorder", f = "CardRecorder.kt", l = {191, 199}, m = "closeSegment", v = 1)
public final class CloseSegmentContinuation extends ContinuationImpl {
    public RecordingSegment segment;
    public boolean firstOption;
    public boolean secondOption;
    public Object result;
    public int label;
    public final CardRecorder recorder;

    public CloseSegmentContinuation(CardRecorder cardRecorder, Continuation<? super CloseSegmentContinuation> continuation3) {
        super((Continuation) continuation3);
        this.recorder = cardRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells closeSegment that this object is being resumed, so it
        // continues from the saved fields instead of the null and false placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return CardRecorder.closeSegment(this.recorder, null, false, false, this);
    }
}

/*
 * A continuation frame for SwitchState.request. On resume it stores the result, sets the sign bit
 * in label, and calls request again with this frame so that it can pick up where it left off.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.TopicCreateState", f = "NoteDrawerSheetUI.kt", l = 136, m = "request", v = 1)
public final class TopicCreateStateRequest extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchState owner;

    public TopicCreateStateRequest(SwitchState switchState, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = switchState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label lets request recognise this frame as a resumption. null is passed
        // as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}

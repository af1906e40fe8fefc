/*
 * Continuation frame for a suspending share function. It holds the resumed result, the label, and
 * the context and state kept across the suspension point. On resume, it records the result, sets
 * the sign bit of label, and calls AskComposablesKt.shareFile with this frame, passing null and
 * false for the other arguments.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.ask.AskDirectiveModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = {3449}, m = "AskDirectiveCardContent_1FqWxJw$showShareSheet", v = 1)
public final class ShowShareSheetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public AskDirectiveModel.State state;

    public ShowShareSheetContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return AskComposablesKt.shareFile(null, null, null, null, null, false, this);
    }
}

/*
 * Holds the suspended state of RankDialogKt.ratingConversationCountAdd: its context and text
 * locals, the last resumed result and a label for the suspension point reached. The annotation
 * records two suspension points.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.RankDialogKt", f = "RankDialog.kt", l = {135, 137}, m = "ratingConversationCountAdd", v = 1)
public final class RatingCountAddContinuation extends ContinuationImpl {

    public Context context;
    public String text;
    public Object result;
    public int label;

    public RatingCountAddContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume. The null arguments are passed
        // because the function restores its locals from this object.
        this.label |= Integer.MIN_VALUE;
        return RankDialogKt.ratingConversationCountAdd((Context) null, (String) null, this);
    }
}

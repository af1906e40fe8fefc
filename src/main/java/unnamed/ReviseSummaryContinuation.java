/*
 * Suspension state for AiUtils.reviseSummaryRaw. A context, two strings, a date, two floats and a
 * list are saved in the L$ fields between its suspension points; result carries the resumed value
 * and label the resume point.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.utils.AiUtils",
        f = "AiUtils.kt",
        l = {1065, 1078},
        m = "reviseSummaryRaw",
        v = 1)
public final class ReviseSummaryContinuation extends ContinuationImpl {
    public Context L$0;
    public String L$1;
    public Date L$2;
    public String L$3;
    public Float L$4;
    public Float L$5;
    public ArrayList L$6;
    public Object result;
    public int label;
    public final AiUtils this$0;

    public ReviseSummaryContinuation(AiUtils aiUtils, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = aiUtils;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The top bit of label marks a resume, so reviseSummaryRaw is re-entered with eight null
        // arguments and this object, and gets its data back from the fields above.
        label |= Integer.MIN_VALUE;
        return this$0.reviseSummaryRaw(null, null, null, null, null, null, null, null, this);
    }
}

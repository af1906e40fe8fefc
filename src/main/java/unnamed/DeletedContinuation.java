/*
 * Continuation object for the suspending deleted call on a WidgetRefreshTarget. It holds the saved
 * locals (L$0 to L$2), the resume label and the last result, and re-enters deleted with itself
 * when resumed.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.glance.appwidget.GlanceAppWidget", f = "GlanceAppWidget.kt", l = {124, 128, 135, 135, 135, 135}, m = "deleted$glance_appwidget_release")
public final class DeletedContinuation extends ContinuationImpl {
    public Object L$0;
    public Context L$1;
    public WidgetIdentifier L$2;
    public int label;
    public final WidgetRefreshTarget owner;
    public Object result;
    public int flags;

    public DeletedContinuation(WidgetRefreshTarget widgetRefreshTarget, ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetRefreshTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of flags marks this object as a resumption before deleted runs
        // again.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.deleted(null, 0, this);
    }
}

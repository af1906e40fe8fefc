/*
 * Continuation state for QuickOpenWidgetStore's suspending persist function. It keeps the locals
 * that must survive suspension in the L$ fields, along with the resumed result and the state
 * label. On resume it calls persist again with itself, so execution continues from the saved
 * label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.glance.QuickOpenWidgetStore", f = "QuickOpenWidgetData.kt", l = {189, 191}, m = "persist", v = 1)
public final class QuickOpenPersistContinuation extends BaseContinuation {
    public WidgetData L$0;

    public String L$1;

    public CalendarNavigator L$2;

    public String L$3;

    public Object result;

    public int label;

    public final QuickOpenWidgetStore this$0;

    public QuickOpenPersistContinuation(QuickOpenWidgetStore quickOpenWidgetStore, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = quickOpenWidgetStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so persist reuses this object instead
        // of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return QuickOpenWidgetStore.persist(this.this$0, null, null, null, null, this);
    }
}

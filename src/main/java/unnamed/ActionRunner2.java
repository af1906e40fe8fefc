package unnamed;

import android.content.Context;

public final class ActionRunner2 implements ThunkCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                CoroutineScope3 coroutineScope = (CoroutineScope3) obj2;
                BusyFlagGate gate = (BusyFlagGate) obj;
                BuildersKt.launch(coroutineScope, null, null, new DeleteDialogDismissEmitter(gate, null), 3);
                return UnitValue.UNIT;
            default:
                Context context = (Context) obj2;
                MutableState state = (MutableState) obj;
                AnalyticsLogger.logEvent("feedback", "improve", AnalyticsSource.DEFAULT, context, "good_reviews_click");
                state.setValue(ReviewPage.Feedback);
                return UnitValue.UNIT;
        }
    }
}

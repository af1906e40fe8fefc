/*
 * A no-argument callback whose behavior is picked by kind. Kind 0 launches a coroutine in the
 * scope held in first, which runs DeleteDialogDismissEmitter with the BusyFlagGate held in second.
 * Any other kind logs a feedback analytics event with the Context held in first, then sets the
 * MutableState held in second to the Feedback review page.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ActionRunner2 implements Function0 {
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
        // The fields are cast separately in each branch, so the constructor's argument types must
        // match the kind. A mismatch shows up as a ClassCastException when invoke runs, not at
        // construction.
        switch (kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                BusyFlagGate gate = (BusyFlagGate) obj;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDialogDismissEmitter(gate, null));
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj2;
                MutableState state = (MutableState) obj;
                AnalyticsLogger.logEvent("feedback", "improve", AnalyticsSource.DEFAULT, context, "good_reviews_click");
                state.setValue(ReviewPage.Feedback);
                return Unit.INSTANCE;
        }
    }
}

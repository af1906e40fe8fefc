package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ComposeContentLambda9 implements Function3 {
    public final SnapshotStateList firstList;
    public final BillingItemLoader loader;
    public final CoroutineScope scope;
    public final SnapshotStateList secondList;
    public final MutableState state;

    public ComposeContentLambda9(CoroutineScope coroutineScope3, BillingItemLoader billingItemLoader, MutableState mutableState, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2) {
        this.firstList = snapshotStateList;
        this.loader = billingItemLoader;
        this.scope = coroutineScope3;
        this.secondList = snapshotStateList2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier3 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // When neither bit of mask 6 is set, the modifier's change state is worked out here: 4 if
        // the composer reports it changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(modifier3) ? 4 : 2;
        }
        // The group runs unless the flags masked with 19 equal exactly 18. For example, 16 | 2
        // gives 18 and skips to the group end, while 16 | 4 gives 20 and renders.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Only the modifier's own bits (mask 14) are forwarded, combined with the constant
            // 432, and the restartable content is remembered under a fixed key.
            TodoHistoryComposables.TodoHistoryRow(modifier3, true, RememberUtilsKt.rememberRestartable(-1040259416, true, new TodoHistoryRowContent(this.scope, this.loader, this.state, this.firstList, this.secondList), composer), composer, (intValue & 14) | 432);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

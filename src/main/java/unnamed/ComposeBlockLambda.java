/*
 * Supplies the column content block: when the state reports that the block should run, it renders
 * action through SurfaceHelper with a fixed composable, and otherwise it skips to the group end.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeBlockLambda implements Function3 {

    public final Function0 action;

    public ComposeBlockLambda(Function0 thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        LoadingState19 state = (LoadingState19) obj2;
        int changed = ((Integer) obj3).intValue();
        // The changed bits are masked and passed on to decide whether the body runs.
        if (state.shouldExecute((changed & 17) != 16, changed & 1)) {
            SurfaceHelper.render(action, null, false, null, ComposableBlocks.fourthComposable, state, 196608, 30);
        } else {
            state.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

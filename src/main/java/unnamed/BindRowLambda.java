/*
 * Restart callback that re-runs ChatRootHostKt.ChatRootPage with the captured session, view model
 * and two callbacks, using the composer it is given. The Integer second argument is unboxed and
 * discarded, so only the stored flags reach the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BindRowLambda implements Function2 {
    public final ChatScreenState.ActiveSession session;
    public final MainRootViewModel viewModel;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final int changed;

    public BindRowLambda(ChatScreenState.ActiveSession activeSession, MainRootViewModel mainRootViewModel, Function0 thunkCallback, Function1 singleParamCallback, int i) {
        this.session = activeSession;
        this.viewModel = mainRootViewModel;
        this.onBack = thunkCallback;
        this.onSelect = singleParamCallback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before converting them with updateChangedFlags.
        // For example, a stored 4 becomes 5 before conversion.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatRootHostKt.ChatRootPage(this.session, this.viewModel, this.onBack, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

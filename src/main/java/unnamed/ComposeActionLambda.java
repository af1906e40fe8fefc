/*
 * Wraps an ask-topic ui state, a no-argument action and a one-argument callback into a
 * two-argument function that Compose can call with a Composer. Each call redraws the action panel
 * with those same three inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeActionLambda implements Function2 {
    public final AskTopicUiState uiState;
    public final Function0 action;
    public final Function1 callback;

    public ComposeActionLambda(AskTopicUiState askTopicUiState, Function0 thunkCallback, Function1 singleParamCallback, int i) {
        this.uiState = askTopicUiState;
        this.action = thunkCallback;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is never read. The flags come from updateChangedFlags(1), so
        // renderActionPanel gets the same flags value on every call.
        SessionComposables.renderActionPanel(this.uiState, this.action, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

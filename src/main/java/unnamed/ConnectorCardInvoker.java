/*
 * Replays the ConnectorCard composable with the provider entry and six callbacks captured at
 * construction, taking only the composer from its two arguments. The second argument must be an
 * Integer, but its value is not used. The changed flags are always recomputed from the constant 1,
 * so each call passes the same inputs to ConnectorCard.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConnectorCardInvoker implements BiCallback {
    public final ConnectorModel.Entry provider;
    public final Function0 snackbarAction;
    public final Function1 snackbarActionType;
    public final Function0 snackbarDismissAction;
    public final Function1 snackbarDismissWithAction;
    public final BiCallback snackbarResult;
    public final Function1 onSnackbarResult;

    public ConnectorCardInvoker(ConnectorModel.Entry provider, Function0 snackbarAction, Function1 snackbarActionType, Function0 snackbarDismissAction, Function1 snackbarDismissWithAction, BiCallback snackbarResult, Function1 onSnackbarResult, int i) {
        this.provider = provider;
        this.snackbarAction = snackbarAction;
        this.snackbarActionType = snackbarActionType;
        this.snackbarDismissAction = snackbarDismissAction;
        this.snackbarDismissWithAction = snackbarDismissWithAction;
        this.snackbarResult = snackbarResult;
        this.onSnackbarResult = onSnackbarResult;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags come from updateChangedFlags rather than from the caller, so changes signalled
        // through the second argument never reach ConnectorCard.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ConnectorComponents.ConnectorCard(this.provider, this.snackbarAction, this.snackbarActionType, this.snackbarDismissAction, this.snackbarDismissWithAction, this.snackbarResult, this.onSnackbarResult, composer, changed);
        return Unit.INSTANCE;
    }
}

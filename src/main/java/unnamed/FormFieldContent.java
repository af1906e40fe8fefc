/*
 * Restart lambda that calls ConnectionComposablesKt.ConnectAppsScreen again with the view model,
 * actions, value and callbacks captured at construction, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
    public final Function0 action;
    public final int value;
    public final Function1 callback;
    public final Function0 secondAction;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final ConnectAppsViewModel viewModel;

    public FormFieldContent(ConnectAppsViewModel viewModel, Function0 action, int value, Function1 callback, Function0 secondAction, Function1 secondCallback, Function1 thirdCallback, int changed) {
        this.viewModel = viewModel;
        this.action = action;
        this.value = value;
        this.callback = callback;
        this.secondAction = secondAction;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // A fresh flag word with bit 0 set is passed instead. This is the same bit that
        // DeviceInfoContent2 hands to shouldExecute as its second argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ConnectionComposablesKt.ConnectAppsScreen(this.viewModel, this.action, this.value, this.callback, this.secondAction, this.secondCallback, this.thirdCallback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

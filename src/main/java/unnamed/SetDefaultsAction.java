/*
 * Callback that sets visibleState to false and resets pageState to MenuPage.Root, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetDefaultsAction implements Function0 {
    public final MutableState visibleState;
    public final MutableState pageState;

    public SetDefaultsAction(MutableState mutableState, MutableState mutableState2) {
        this.visibleState = mutableState;
        this.pageState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen in one call, so the page is reset whenever visibility is
        // cleared through this action.
        this.visibleState.setValue(Boolean.FALSE);
        this.pageState.setValue(MenuPage.Root);
        return Unit.INSTANCE;
    }
}

/*
 * A restartable Compose lambda that renders the menu again with the captured slot, alignment and
 * content block each time the composer restarts it.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeStateWriter implements Function2 {
    public final Alignment holder;

    public final ComposableBlock spec;
    public final MenuAnchor slot;
    public final int flags;

    public ComposeStateWriter(MenuAnchor composeView, Alignment alignmentDefaults, ComposableBlock composeValue, int i) {
        this.slot = composeView;
        this.holder = alignmentDefaults;
        this.spec = composeValue;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();

        // ORing in bit 1 marks the restarted call as forced, as Compose restart lambdas do. This
        // lets the menu render again even when its inputs look unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MenuContent.render(slot, this.holder, spec, composer, changed);

        return Unit.INSTANCE;

    }
}

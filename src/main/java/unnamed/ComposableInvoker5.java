package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker5 implements Function2 {
    public final boolean enabled;
    public final Function0 leading;
    public final Function0 center;
    public final Function0 trailing;

    public ComposableInvoker5(boolean enabled, Function0 leading, Function0 center, Function0 trailing, int flags) {

        this.enabled = enabled;
        this.leading = leading;
        this.center = center;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke (Object first, Object second){
        Composer composer = (Composer) first;
        ((Integer) second).getClass();

        // The second argument is only null-checked. The changed flags come from a fixed constant
        // run through updateChangedFlags, so every call computes them the same way whatever the
        // composer passes in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);

        SpeakerSheetUiKt.AvatarActionSheet(enabled, this.leading, this.center, this.trailing, composer, changed);
        return Unit.INSTANCE;
    }
}

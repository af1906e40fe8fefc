package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableWrapper2 implements TwoParamCallback {
    public final Modifier modifier;
    public final ThunkCallback content;
    public final boolean enabled;
    public final int flags;

    public ComposableWrapper2(int flags, ThunkCallback callback, Modifier modifier,
                              boolean z) {
        this.modifier = modifier;
        this.content = callback;
        this.enabled = z;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableSurface.render(Bits.updateChangedFlags(this.flags | 1),
            (Composer) obj, this.content, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}

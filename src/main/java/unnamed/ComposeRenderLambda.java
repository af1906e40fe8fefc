/*
 * Recomposition callback that calls the favorite-target menu item composable again with the state,
 * offset, click handler and session captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderLambda implements Function2 {
    public final int flags;
    public final int extra;
    public final Session modifier;
    public final long offset;
    public final Function0 onClick;
    public final DeviceInfo state;

    public ComposeRenderLambda(DeviceInfo deviceInfo, long j, Function0 thunkCallback, Session session, int i, int i2) {
        this.state = deviceInfo;
        this.offset = j;
        this.onClick = thunkCallback;
        this.modifier = session;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the captured flags before they are normalized. The incoming int is
        // only unboxed, and extra is passed unchanged as the last argument.
        int changedFlags = RecomposeFlags.updateChangedFlags(this.flags | 1);
        FavMenuItemsKt.FavTargetMenuItem(this.state, this.offset, this.onClick, this.modifier, composer, changedFlags, this.extra);
        return Unit.INSTANCE;
    }
}

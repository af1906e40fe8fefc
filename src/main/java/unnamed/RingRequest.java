/*
 * Captures the arguments of one PainterIcons.icon call so that it can be replayed as a Function2
 * taking a Composer and an Integer; each invocation draws the same handle, path, modifier, offset
 * and mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RingRequest implements Function2 {
    public final BasePainter handle;
    public final String path;
    public final Modifier config;
    public final long offset;
    public final int flags;
    public final int mode;

    public RingRequest(BasePainter basePainter, String str, Modifier modifier4, long j, int i, int i2) {
        this.handle = basePainter;
        this.path = str;
        this.config = modifier4;
        this.offset = j;
        this.flags = i;
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PainterIcons.icon(this.handle, this.path, this.config, this.offset, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mode);
        return Unit.INSTANCE;
    }
}

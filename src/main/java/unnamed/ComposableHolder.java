/*
 * Compose restart lambda for IconButtonFactory.IconButton. It keeps every argument of one call,
 * including the caller's two flag words, and repeats that call with whatever composer it is given
 * when the scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableHolder implements Function2 {
    public final long $endTime;
    public final Modifier $extra;
    public final int $extraFlags;
    public final int $flags;
    public final boolean $loading;
    public final String $name;
    public final long $startTime;
    public final Function0 $toggle;
    public final Modifier $yearAlpha;
    public final int kind;

    public ComposableHolder(int kind, Function0 toggle, Modifier yearAlpha, String name, boolean loading, long startTime, long endTime, Modifier extra, int flags, int extraFlags) {
        this.kind = kind;
        this.$toggle = toggle;
        this.$yearAlpha = yearAlpha;
        this.$name = name;
        this.$loading = loading;
        this.$startTime = startTime;
        this.$endTime = endTime;
        this.$extra = extra;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // Setting bit 1 on the caller's original flags forces the replayed IconButton to run its
        // body; updateChangedFlags converts the other bits for a restarted call, while extraFlags
        // is passed on unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        IconButtonFactory.IconButton(this.kind, this.$toggle, this.$yearAlpha, this.$name, this.$loading, this.$startTime, this.$endTime, this.$extra, composer, changedFlags, this.$extraFlags);
        return Unit.INSTANCE;
    }
}

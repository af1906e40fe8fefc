package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class bbx {
    // bit 2 of mask means "use the default (true) for enabled"
    public static Modifier a(Modifier modifier, boolean flag, boolean enabled, bqr bqr, Function1 Function1, int mask) {
        // Every other mask bit is ignored, and flag always passes through unchanged.
        boolean resolvedEnabled = (mask & 2) != 0 ? true : enabled;
        return modifier.a0(new zax(flag, resolvedEnabled, bqr, Function1));
    }
}

package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A do-nothing one-argument callback that returns Unit. When variant is 0 the argument is read as
 * a Float; otherwise it is cast to an Offset.
 */
public final class IgnoreArgumentFunction implements Function1 {
    public final int variant;

    public IgnoreArgumentFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        if (i == 0) {
            ((Float) obj).floatValue();
            return Unit.INSTANCE;
        }
        Offset offset = (Offset) obj;
        return Unit.INSTANCE;
    }
}

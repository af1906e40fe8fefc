package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callback that ignores the value it receives.
public final class NoOpHandler2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast still throws for a non-null argument that is not an smo.
        Offset value = (Offset) obj;
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import androidx.compose.ui.geometry.Offset;

public final class NoOpInvoker implements SingleParamCallback {
    /**
     * The argument is cast to Offset and otherwise ignored; UNIT is always returned.
     */
    public final Object invoke(Object offset) {
        Offset offsetValue = (Offset) offset;

        return Unit.INSTANCE;
    }
}

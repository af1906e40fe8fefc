package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

/**
 * No-op callback: ignores its argument and always returns UNIT.
 */
public final class EmptyLambda implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        Offset value = (Offset) obj;
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;

public final class ActionHandler4 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Offset param = (Offset) obj;
        return Unit.INSTANCE;
    }
}

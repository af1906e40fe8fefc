package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

public final class UnitCallbackFour implements SingleParamCallback {

    @Override
    public final Object invoke(Object obj) {
        Offset value = (Offset) obj;
        return Unit.INSTANCE;
    }
}

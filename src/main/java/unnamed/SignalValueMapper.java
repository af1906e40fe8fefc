package unnamed;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;

public final class SignalValueMapper implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        Dp value = (Dp) obj;
        return new tt0(value.a);
    }
}

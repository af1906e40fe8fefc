package unnamed;

import androidx.compose.ui.unit.Dp;

public final class SignalValueMapper implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        Dp value = (Dp) obj;
        return new tt0(value.a);
    }
}

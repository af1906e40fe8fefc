package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

public final class ThunkAdapter implements SingleParamCallback {
    public final ThunkCallback action;

    public ThunkAdapter(ThunkCallback callback) {
        this.action = callback;
    }

    @Override
    public Object invoke(Object o) {
        Density measureScope = (Density) o;
        return (Offset) this.action.invoke();
    }
}

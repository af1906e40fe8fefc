package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class ThunkAdapter implements SingleParamCallback {
    public final ThunkCallback action;

    public ThunkAdapter(ThunkCallback callback) {
        this.action = callback;
    }

    @Override
    public Object invoke(Object o) {
        Density2 measureScope = (Density2) o;
        return (Offset) this.action.invoke();
    }
}

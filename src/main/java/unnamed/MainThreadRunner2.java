package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class MainThreadRunner2 implements SingleParamCallback {
    public final TextActionModeCallback viewHolder;

    public MainThreadRunner2(TextActionModeCallback viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ThunkCallback runnable = (ThunkCallback) obj;
        View view = viewHolder.view;
        Handler currentHandler = view.getHandler();
        if ((currentHandler != null ? currentHandler.getLooper() : null) == Looper.myLooper()) {
            runnable.invoke();
        } else {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(() -> {
                    runnable.invoke();
                });
            }
        }
        return UnitValue.UNIT;
    }
}

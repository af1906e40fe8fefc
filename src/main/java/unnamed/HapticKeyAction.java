package unnamed;

import android.view.View;

public final class HapticKeyAction implements ThunkCallback {
    public final View view;
    public final SingleParamCallback callback;
    public final int keyIndex;

    public HapticKeyAction(View view, SingleParamCallback singleParamCallback, int i) {
        this.view = view;
        this.callback = singleParamCallback;
        this.keyIndex = i;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.view.performHapticFeedback(3);
        this.callback.invoke(new com.lorleto.prirelia.keyboard.ime.KeyboardAction.SelectCandidate(this.keyIndex));
        return UnitValue.UNIT;
    }
}

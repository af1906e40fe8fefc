package unnamed;

import android.view.View;

import com.lorleto.prirelia.keyboard.ime.KeyboardAction;

public final class ClickFeedbackAction implements ThunkCallback {
    public final String text;
    public final View view;
    public final SingleParamCallback callback;

    public ClickFeedbackAction(View view, SingleParamCallback function1, String str) {
        this.view = view;
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        this.view.performHapticFeedback(3);
        this.callback.invoke(new KeyboardAction.CommitText(this.text));
        return UnitValue.UNIT;
    }
}

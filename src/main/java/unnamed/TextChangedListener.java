package unnamed;

import android.text.Editable;
import kotlin.Unit;

public final class TextChangedListener implements AnimatedView.TextListener {
    public final SingleParamCallback<String, Unit> onAfterChange;
    public final SingleParamCallback<String, Unit> onBeforeChange;

    public TextChangedListener(SingleParamCallback<? super String, Unit> onAfterChange, SingleParamCallback<? super String, Unit> onBeforeChange) {
        this.onAfterChange = (SingleParamCallback<String, Unit>) onAfterChange;
        this.onBeforeChange = (SingleParamCallback<String, Unit>) onBeforeChange;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        s.getClass();
        onAfterChange.invoke(s.toString());
    }

    @Override
    public final void beforeTextChanged(Editable s) {
        s.getClass();
        onBeforeChange.invoke(s.toString());
    }
}

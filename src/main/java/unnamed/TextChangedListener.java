package unnamed;

import android.text.Editable;

public final class TextChangedListener implements AnimatedView.TextListener {
    public final SingleParamCallback<String, UnitValue> onAfterChange;
    public final SingleParamCallback<String, UnitValue> onBeforeChange;

    public TextChangedListener(SingleParamCallback<? super String, UnitValue> onAfterChange, SingleParamCallback<? super String, UnitValue> onBeforeChange) {
        this.onAfterChange = (SingleParamCallback<String, UnitValue>) onAfterChange;
        this.onBeforeChange = (SingleParamCallback<String, UnitValue>) onBeforeChange;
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

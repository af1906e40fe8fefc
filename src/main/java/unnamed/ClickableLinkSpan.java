package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final ThunkCallback<UnitValue> action;

    public ClickableLinkSpan(ThunkCallback<UnitValue> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A null view throws NullPointerException here, before the action runs.
        view.getClass();
        this.action.invoke();
    }
}

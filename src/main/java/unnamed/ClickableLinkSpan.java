package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.Unit;

public final class ClickableLinkSpan extends ClickableSpan {
    public final ThunkCallback<Unit> action;

    public ClickableLinkSpan(ThunkCallback<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A null view throws NullPointerException here, before the action runs.
        view.getClass();
        this.action.invoke();
    }
}

package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final NullaryFunction action;

    public ActionClickListener(NullaryFunction action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NullaryFunction action = this.action;
        if (action != null) {
            action.invoke();
        }
    }
}

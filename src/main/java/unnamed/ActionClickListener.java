/*
 * View click listener that runs the stored Kotlin action on each click, and does nothing when the
 * action is null.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
    }
}

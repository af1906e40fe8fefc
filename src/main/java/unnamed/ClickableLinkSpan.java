/*
 * Clickable text span that runs the given action on each click.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableLinkSpan extends ClickableSpan {
    public final Function0<Unit> action;

    public ClickableLinkSpan(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException for a null view before the action runs.
        view.getClass();
        this.action.invoke();
    }
}

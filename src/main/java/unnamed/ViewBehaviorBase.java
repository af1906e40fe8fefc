/*
 * Open behavior base for any View type that adds nothing to BehaviorHost.ViewBehavior. The second
 * constructor passes the context and attributes straight through.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewBehaviorBase<V extends View> extends BehaviorHost.ViewBehavior<V> {
    public ViewBehaviorBase() {
    }

    public ViewBehaviorBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

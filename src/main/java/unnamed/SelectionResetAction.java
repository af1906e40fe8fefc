/*
 * Sets H on the stored modifier to null, then asks its layout node to remeasure and relayout,
 * invalidates it through SelectionHelper and returns Boolean.TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SelectionResetAction implements Function0 {
    public final androidx.compose.foundation.text.modifiers.b modifier;

    public SelectionResetAction(androidx.compose.foundation.text.modifiers.b modifier) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke() {
        final androidx.compose.foundation.text.modifiers.b modifier = this.modifier;
        // H is cleared before the requests so that the next measure pass already sees null.
        modifier.H = null;
        TextLayoutHelper.layoutNodeOf(modifier).requestRemeasure();
        TextLayoutHelper.layoutNodeOf(modifier).requestRelayout();
        SelectionHelper.invalidate(modifier);
        return Boolean.TRUE;
    }
}

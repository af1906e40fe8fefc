/*
 * Bundles three dialog callbacks: only the dismiss one comes from the caller and can be swapped
 * through the mask, while visibility and confirm are always fresh FalseProvider2 and NoOpAction11
 * instances.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCallbacks {
    public final Function0<Unit> onDismiss;
    public final Function0<Boolean> isVisible;
    public final Function0<Unit> onConfirm;

    public DialogCallbacks(int i, Function0 onDismiss) {
        // Bit 0 of the mask selects the default dismiss action
        if ((i & 1) != 0) {
            onDismiss = new VoidAction();
        }
        FalseProvider2 visibleProvider = new FalseProvider2();
        NoOpAction11 confirmAction = new NoOpAction11();
        this.onDismiss = onDismiss;
        this.isVisible = visibleProvider;
        this.onConfirm = confirmAction;
    }
}

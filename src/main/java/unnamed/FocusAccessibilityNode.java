/*
 * Fills an accessibility node from the host view that ViewLookup finds for this node.
 */
package unnamed;

import android.view.View;
import androidx.compose.ui.Modifier;

/** Node that reports the hosting view's focusability and its currently focused child. */
public final class FocusAccessibilityNode extends Modifier.ModifierNodeImpl implements AccessibilityNodeModifier {
    @Override
    public final void populateAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
        View view = ViewLookup.requireView(this);
        // Focusable only while this modifier node is attached and the host view has something
        // focusable.
        info.setFocusable(node.isAttached && ViewLookup.requireView(this).hasFocusable());

        View focusedView = view.findFocus();
        // When nothing in the view holds focus, findFocus returns null and no focus target is set.
        if (focusedView != null) {
            // The focused view's bounds are given relative to the host view.
            info.setFocusTarget(FocusBounds.relativeTo(focusedView, view));
        }
    }
}

/*
 * Appends a wrapper modifier to a Modifier: one wrapper carries a given ContentCallback, the other
 * a default, and both use ItemCallbacks.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierExtensions {

    public static final Modifier applyCallback(Modifier modifier, ContentCallback callback) {
        return modifier.then(new CallbackWrapper(callback, ItemCallbacks.INSTANCE));
    }

    public static final Modifier applyDefault(Modifier modifier) {
        return modifier.then(new DefaultWrapper(ItemCallbacks.INSTANCE));
    }
}

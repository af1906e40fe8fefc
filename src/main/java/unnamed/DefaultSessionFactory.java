/*
 * Supplies Compose modifiers built from StateNodeElement through a shared singleton. getSource()
 * gives a centered element with the flag set to true. transform() appends an element with the
 * caller's alignment and the flag set to false to an existing modifier.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

public final class DefaultSessionFactory implements ResultTransformer2 {
    public static final DefaultSessionFactory instance = new DefaultSessionFactory();

    @Override
    public final Modifier getSource() {
        return new StateNodeElement(Alignment.Companion.getCenter(), true, ItemCallbacks.INSTANCE);
    }

    @Override
    public final Modifier transform(Modifier modifier3, BiasAlignment alignment) {
        // The new element is chained after the incoming modifier through a0, so earlier modifiers
        // stay in place.
        return modifier3.a0(new StateNodeElement(alignment, false, ItemCallbacks.INSTANCE));
    }
}

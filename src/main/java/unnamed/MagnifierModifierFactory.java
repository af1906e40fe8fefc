/*
 * Declares the semantics key under which a magnifier position provider is published, and builds
 * the magnifier modifier from two callbacks plus shared defaults.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierModifierFactory {
    public static final SemanticsPropertyKey<Function0<Offset>> magnifierPositionInRootKey = new SemanticsPropertyKey<>("MagnifierPositionInRoot");

    public static Modifier createMagnifier(Function1 required, Function1 handler) {
        // A new element is created on every call.
        return new DragGestureElement(required, handler, MagnifierDefaults.instance);
    }
}

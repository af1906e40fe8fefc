package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;

public final class MagnifierModifierFactory {
    public static final SemanticsPropertyKey<ThunkCallback<Offset>> magnifierPositionInRootKey = new SemanticsPropertyKey<>("MagnifierPositionInRoot");

    /**
     * Both callbacks go to a drag gesture element that uses the default magnifier settings.
     */
    public static Modifier createMagnifier(SingleParamCallback required, SingleParamCallback handler) {
        return new DragGestureElement(required, handler, MagnifierDefaults.instance);
    }
}

package unnamed;

public final class MagnifierModifierFactory {
    public static final SemanticsPropertyKey<ThunkCallback<Offset>> magnifierPositionInRootKey = new SemanticsPropertyKey<>("MagnifierPositionInRoot");

    /**
     * Both callbacks go to a drag gesture element that uses the default magnifier settings.
     */
    public static Modifier4 createMagnifier(SingleParamCallback required, SingleParamCallback handler) {
        return new DragGestureElement(required, handler, MagnifierDefaults.instance);
    }
}

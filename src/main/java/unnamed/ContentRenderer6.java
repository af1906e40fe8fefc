package unnamed;

/**
 * Renders the slot through the toggle-settings surface.
 */
public final class ContentRenderer6 implements BinaryFunction {
    public final ComposableSlot slot;

    // The int argument is not kept; a fixed flag value is passed on.
    public ContentRenderer6(ComposableSlot composableSlot, int i) {
        this.slot = composableSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Flags come from a constant, so the composer flags passed in obj2 never reach the
        // surface.
        int b = Bits.mergeFlags(9);
        SurfaceFactory.ToggleSettings(this.slot, composer, b);
        return VoidResult.INSTANCE;
    }
}

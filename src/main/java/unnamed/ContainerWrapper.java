package unnamed;

/**
 * Adds lt00 to zr00 and hands the delegate to its constructor.
 */
public final class ContainerWrapper extends zr00 implements lt00 {
    public ContainerWrapper(final hs00 delegate) {
        super(delegate);
    }
}

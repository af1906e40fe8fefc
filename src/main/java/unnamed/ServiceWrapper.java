package unnamed;

public final class ServiceWrapper extends zr00 implements lt00 {
    /**
     * Passes the default instance straight to the superclass and adds no state.
     */
    public ServiceWrapper(hs00 defaultInstance) {
        super(defaultInstance);
    }
}

package unnamed;

/**
 * ZERO is set before SharedConstants is touched during static initialization.
 */
public final class ConstantsHolder2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Read only to initialize the shared constants.
        Object tag = SharedConstants.INSTANCE;
    }
}

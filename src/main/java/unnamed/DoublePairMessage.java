package unnamed;

/**
 * Message type holding two doubles, with one shared default instance created and registered with
 * va20 when the class loads. The method q dispatches on an operation code. It returns the memoized
 * initialization byte, a new empty instance, a builder or ek20 over the default, or the default
 * itself. Any other code records whether a parent was supplied.
 */
public final class DoublePairMessage extends va20 implements ConfigurableBase {
    private static final DoublePairMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private double firstValue_;
    private double secondValue_;
    /**
     * Starts at 2. The default branch of q replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DoublePairMessage defaultInstance = new DoublePairMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs once, during class initialization, with the instance just stored.
        va20.m(DoublePairMessage.class, defaultInstance);
    }

    public static DoublePairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object q(int i, va20 parent) {
        byte initialized;
        // Codes are effectively 1-based: i=1 hits case 0, and i=3..6 hit cases 2..5. The code i=2
        // has no case (i-1 = 1) and falls to default, as does any code outside 1..6.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ""};
                return new ek20(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DoublePairMessage();
            case 4:
                return new DoublePairMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null parent records 0 and any non-null parent records 1. This branch always
                // returns null.
                if (parent == null) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }
                this.memoizedIsInitialized = initialized;
                return null;
        }
    }

    public final double getFirstValue() {
        return this.firstValue_;
    }

    public final double getSecondValue() {
        return this.secondValue_;
    }
}

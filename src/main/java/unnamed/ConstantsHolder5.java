package unnamed;

public final class ConstantsHolder5 {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading the field makes BaseConstants initialize first.
        int unused = BaseConstants.VALUE;
    }
}

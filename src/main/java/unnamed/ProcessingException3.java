/*
 * Checked exception that only wraps a cause; NO_ERROR_CODE is zero.
 */
package unnamed;

public final class ProcessingException3 extends Exception {
    public static final int NO_ERROR_CODE;

    static {
        NO_ERROR_CODE = 0;
    }

    public ProcessingException3(Throwable cause) {
        super(cause);
    }
}

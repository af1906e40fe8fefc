/*
 * Outcome of a unit of work, each constant carrying a fixed int code from 0 to 3 in declaration
 * order.
 */
package unnamed;

public enum WorkResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    WorkResult(int code) {
        this.code = code;
    }
}

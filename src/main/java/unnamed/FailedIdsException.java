/*
 * Unchecked exception type with a shared ready-made instance whose message names a server
 * failedIds entry.
 */
package unnamed;

public final class FailedIdsException extends RuntimeException {
    public static final FailedIdsException INSTANCE = new FailedIdsException("server failedIds entry");

    public FailedIdsException(String detailMessage) {
        super(detailMessage);
    }
}

/*
 * Pairs a request source, fixed at construction, with a listener that starts null and can be set
 * later.
 */
package unnamed;

public final class PendingRequest {
    /**
     * This field is mutable and is not set by the constructor.
     */
    public ResultListener listener;
    public final RequestSource source;

    public PendingRequest(RequestSource source) {
        this.source = source;
    }
}

/*
 * Immutable holder tying a request payload to its result callback and a boolean flag.
 */
package unnamed;

public final class RequestHolder {
    public final RequestPayload request;
    public final boolean flag;
    public final ResultCallback callback;

    public RequestHolder(RequestPayload request, ResultCallback callback, boolean flag) {
        this.request = request;
        this.flag = flag;
        this.callback = callback;
    }
}

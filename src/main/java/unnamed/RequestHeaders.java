/*
 * Keeps the header map it is given, mapping names to value lists, without copying it, plus one
 * static counter shared by every instance.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestHeaders {
    public static final AtomicLong nextId = new AtomicLong();
    public final Map<String, List<String>> headers;

    public RequestHeaders(Map headers) {
        this.headers = headers;
    }
}

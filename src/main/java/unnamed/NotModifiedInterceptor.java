/*
 * Cache write and read policy for HTTP responses. write merges headers when the network answers
 * 304 for a cached entry. It writes a 2xx response or a status in retryableCodes unchanged, and
 * writes nothing for any other status. read wraps the cached response as it is.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class NotModifiedInterceptor implements RequestHandler2 {
    /**
     * Statuses outside 2xx that write still stores.
     */
    public static final Set<Integer> retryableCodes = ArrayUtils2.toSet(new Integer[]{300, 301, 404, 405, 410, 414, 501});

    @Override
    public final WriteResult write(NetworkResponse cachedResponse, NetworkResponse networkResponse) {
        int code = networkResponse.code;

        // A 304 with no cached response falls through to the check below. Because 304 is outside
        // 2xx and not in the set, it yields WriteResult.NONE.
        if (code == 304 && cachedResponse != null) {
            Headers cachedHeaders = cachedResponse.headers;
            Headers networkHeaders = networkResponse.headers;
            cachedHeaders.getClass();
            Map<String, List<String>> cachedHeadersMap = cachedHeaders.map;
            // LinkedHashMap keeps the cached header order, and names that only the network sent
            // are added after them.
            Map combinedHeaders = new LinkedHashMap();

            for (Map.Entry entry : cachedHeadersMap.entrySet()) {
                combinedHeaders.put(entry.getKey(), CollectionUtils2.copyToList((Collection) entry.getValue()));
            }

            // Network headers override cached ones under lower-case names
            for (Map.Entry<String, List<String>> entry : networkHeaders.map.entrySet()) {
                String name = entry.getKey();
                List<String> values = entry.getValue();
                String lowerName = name.toLowerCase(Locale.ROOT);
                combinedHeaders.put(lowerName, CollectionUtils2.copyToList((Collection) values));
            }

            Headers finalHeaders = new Headers(abl.o(combinedHeaders));

            int httpStatusCode = networkResponse.code;
            // The merged response keeps the network's 304 status, timings and delegate, takes the
            // merged headers, and passes null as the fifth constructor argument.
            return new WriteResult(new NetworkResponse(httpStatusCode, networkResponse.requestMillis, networkResponse.responseMillis, finalHeaders, null, networkResponse.delegate));
        }

        // For example, 204 passes the range test, 404 fails it but is in retryableCodes and is
        // written, and 500 gets WriteResult.NONE.
        if (200 > code || code >= 300) {
            if (!retryableCodes.contains(code)) {
                return WriteResult.NONE;
            }
        }

        return new WriteResult(networkResponse);
    }

    @Override
    public final ReadResult read(NetworkResponse cachedResponse) {
        return new ReadResult(cachedResponse);
    }
}

/*
 * Reads per-key emulator endpoint overrides from a shared static map, holding the map's lock for
 * each lookup. getWidgetEndpoint fails with IllegalStateException when the key has no override.
 * getIdentityUrl falls back to a fixed HTTPS relying-party endpoint when the key has none.
 */
package unnamed;

public final class EmulatorEndpoints {
    public static final MutableArrayMap endpointOverrides = new MutableArrayMap();
    public static final MutableArrayMap endpointCache = new MutableArrayMap();

    public static void getWidgetEndpoint(String str) {
        ya10 endpoint;
        MutableArrayMap mutableArrayMap = endpointOverrides;
        synchronized (mutableArrayMap) {
            endpoint = (ya10) mutableArrayMap.get(str);
        }
        if (endpoint == null) {
            throw new IllegalStateException("Tried to get the emulator widget endpoint, but no emulator endpoint overrides found.");
        }
        throw null;
    }

    public static String getIdentityUrl(String str) {
        ya10 endpoint;
        MutableArrayMap mutableArrayMap = endpointOverrides;
        synchronized (mutableArrayMap) {
            endpoint = (ya10) mutableArrayMap.get(str);
        }
        if (endpoint != null) {
            throw null;
        }
        // The scheme prefix is joined to a fixed host path, giving the default used when there is
        // no override.
        return "https://".concat("www.googleapis.com/identitytoolkit/v3/relyingparty");
    }
}

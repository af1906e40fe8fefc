/*
 * Declares three coil Extras keys; each constructor argument is the key's default: "GET", empty
 * NetworkHeaders, and a null request body.
 */
package unnamed;

import coil3.Extras;
import coil3.network.NetworkHeaders;
import coil3.network.NetworkRequestBody;

public final class RequestOptions {
    public static final Extras.Key<String> METHOD_OPTION = new Extras.Key<>("GET");
    public static final Extras.Key<NetworkHeaders> PRIORITY_OPTION = new Extras.Key<>(NetworkHeaders.EMPTY);
    public static final Extras.Key<NetworkRequestBody> CACHE_OPTION = new Extras.Key<>(null);
}

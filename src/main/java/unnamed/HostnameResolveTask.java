/*
 * Refreshes a HostnameCache: it looks up the local canonical host name, stores it with an expiry
 * of the current time plus the cache's ttl, and then clears the refreshing flag.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class HostnameResolveTask implements Callable {
    public final HostnameCache resolver;

    public HostnameResolveTask(HostnameCache hostnameCache) {
        this.resolver = hostnameCache;
    }

    @Override
    public final Object call() throws UnknownHostException {
        HostnameCache hostnameCache = this.resolver;
        try {
            hostnameCache.resolver.getClass();
            hostnameCache.hostname = InetAddress.getLocalHost().getCanonicalHostName();
            hostnameCache.expiresAt = System.currentTimeMillis() + hostnameCache.ttl;
            return null;
        } finally {
            // Placed in finally so that a failed lookup also clears the flag; the
            // UnknownHostException still reaches the caller.
            hostnameCache.refreshing.set(false);
        }
    }
}

/*
 * Builds a new ServiceClient on each get call from the stored context. It fills a fresh
 * ServiceClientBuilder and gives each unset dependency a default: the default client factory, a
 * token provider over TokenFactory, a provider supplier, a list provider over two storage
 * backends, and a package info provider. The builder's values are then passed to the ServiceClient
 * constructor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceClientProvider implements ComponentFactory {
    public final Context context;

    public ServiceClientProvider(final Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        final Object default_CLIENT = ServiceClient.DEFAULT;
        final ServiceClientBuilder serviceClientBuilder = new ServiceClientBuilder();
        final Context context = this.context;
        serviceClientBuilder.context = context;
        // getClass() throws NullPointerException if the stored context is null, before any
        // dependency is built.
        context.getClass();
        if (serviceClientBuilder.clientFactory == null) {
            serviceClientBuilder.clientFactory = ServiceClient.DEFAULT_FACTORY;
        }
        if (serviceClientBuilder.tokenProvider == null) {
            // The token factory receives the builder's context, which was set from this provider's
            // context just above.
            serviceClientBuilder.tokenProvider = Providers.memoize((ComponentFactory)new TokenFactory(serviceClientBuilder.context));
        }
        if (serviceClientBuilder.providerSupplier == null) {
            serviceClientBuilder.providerSupplier = new ProviderSupplier(serviceClientBuilder);
        }
        if (serviceClientBuilder.listProvider == null) {
            final Context storageContext = serviceClientBuilder.context;
            final ArrayList list = new ArrayList();
            final PreferenceStore e = new PreferenceStore(storageContext);
            final CachedStore cachedStore = new CachedStore(e);
            new ConcurrentHashMap();
            // Backend order is fixed: the cached preference store comes first and the fallback
            // store second.
            Collections.addAll(list, new StorageBackend[] { cachedStore, new FallbackStore() });
            serviceClientBuilder.listProvider = Providers.memoize((ComponentFactory)new ListProvider(list));
        }
        if (serviceClientBuilder.gmsProvider == null) {
            serviceClientBuilder.gmsProvider = new GmsPackageInfoProvider(serviceClientBuilder);
        }
        // The client receives the builder's values in this argument order, and the builder itself
        // is not kept.
        return new ServiceClient(serviceClientBuilder.context, serviceClientBuilder.clientFactory, serviceClientBuilder.tokenProvider, serviceClientBuilder.providerSupplier, serviceClientBuilder.listProvider, serviceClientBuilder.gmsProvider);
    }
}

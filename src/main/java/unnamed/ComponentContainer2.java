/*
 * Bundles the providers that make up one container; closing the container closes its session
 * store.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ComponentContainer2 implements Closeable {

    public ContainerConfig config;

    public Provider2 clock;

    public Provider2<Executor> executor;

    public Provider2<ListenerRegistry> listenerProvider;

    public EventStoreProvider logger;

    public Provider2<String> name;

    public Provider2<SessionStore> sessionProvider;

    /**
     * Obtains the store from sessionProvider and closes it; an unset sessionProvider throws
     * NullPointerException.
     */
    @Override
    public final void close() throws IOException {
        ((StoreHandle) this.sessionProvider.get()).close();
    }

}

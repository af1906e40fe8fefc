/*
 * Hands each request to an executor: dispatch wraps the request, session and error callback
 * together with this dispatcher in a DispatchTask and returns at once, leaving the work to
 * whatever thread the executor uses. The repository, network client, settings and result callbacks
 * are final fields set once in the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorDispatcher implements RequestDispatcher {
    /**
     * The logger is named after Injector, not after this class.
     */
    public static final Logger logger = Logger.getLogger(Injector.class.getName());
    public final Executor executor;
    public final Repository repository;
    public final NetworkClient networkClient;
    public final SettingsStore settings;
    public final ResultCallbacks callbacks;

    public ExecutorDispatcher(final Executor executor, final ResultCallbacks callbacks, final Repository repository,
                       final NetworkClient networkClient, final SettingsStore settings) {
        this.executor = executor;
        this.callbacks = callbacks;
        this.repository = repository;
        this.networkClient = networkClient;
        this.settings = settings;
    }

    @Override
    public final void dispatch(final Request request, final Session session, final ErrorCallback2 callback) {
        executor.execute(new DispatchTask(this, request, callback, session));
    }
}

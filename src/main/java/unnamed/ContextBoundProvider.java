/*
 * Builds a ContextBoundModule on demand from three injected sources: a Context, a CoroutineContext
 * and an AppRepository. get() reads all three and null-checks each one. It wraps the repository in
 * a callback descriptor and turns the CoroutineContext into a scope. It then hands these, plus a
 * thunk bound to the Context, to ContextBoundModule.create.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ContextBoundProvider implements b1g {
    public final z6j contextProvider;
    public final i1q<CoroutineContext> settingsProvider;
    public final i1q<AppRepository> repositoryProvider;

    public ContextBoundProvider(z6j contextProvider, i1q settingsProvider, i1q repositoryProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The Context is read straight from the provider's `a` field instead of through a get()
        // call.
        Context context = (Context) this.contextProvider.a;
        CoroutineContext itemSource = this.settingsProvider.get();
        AppRepository repository = this.repositoryProvider.get();
        // These getClass() calls throw NullPointerException on a null dependency before any object
        // is built.
        context.getClass();
        itemSource.getClass();
        repository.getClass();
        RepositoryLambda callback = new RepositoryLambda(repository);
        bxq descriptor = new bxq<>(callback);
        // The scope is derived from the CoroutineContext supplied by settingsProvider.
        CoroutineScope coroutineScope = Dispatchers2.a(itemSource);
        TaskThunk thunk = new TaskThunk(context, 1);
        return ContextBoundModule.create(repository, descriptor, coroutineScope, thunk);
    }
}

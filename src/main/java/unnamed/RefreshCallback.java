/*
 * Token source that reports the repository store's check result and then refreshes the repository.
 */
package unnamed;

import java.io.IOException;

public final class RefreshCallback implements JsonTreeBuilder.JsonTokenSource {
    public final RefreshRepository repository;

    public RefreshCallback(RefreshRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() throws IOException {
        final RefreshRepository repository = this.repository;
        // Read before refresh, so the returned flag reflects the state prior to it.
        boolean stored = repository.store.check();
        repository.refresh();
        return stored;
    }
}

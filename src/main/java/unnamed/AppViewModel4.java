/*
 * View model that keeps a UserRepository for its callers; construction fails with a
 * NullPointerException when the repository is null.
 */
package unnamed;

import android.app.Application;

public final class AppViewModel4 extends BaseViewModel {
    public final UserRepository repository;

    public AppViewModel4(Application application, UserRepository repository) {
        super(application);
        if (repository == null) {
            throw null;
        }
        this.repository = repository;
    }
}

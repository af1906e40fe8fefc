package unnamed;

import android.app.Application;

/**
 * Passes the application to xp0 and keeps repository in a final field.
 */
public final class AppViewModelFactory extends xp0 {
    public final UserRepository repository;

    public AppViewModelFactory(Application application, UserRepository repository) {
        super(application);
        this.repository = repository;
    }
}

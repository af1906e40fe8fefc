package unnamed;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

/**
 * Passes the application to AndroidViewModel and keeps repository in a final field.
 */
public final class AppViewModelFactory extends AndroidViewModel {
    public final UserRepository repository;

    public AppViewModelFactory(Application application, UserRepository repository) {
        super(application);
        this.repository = repository;
    }
}

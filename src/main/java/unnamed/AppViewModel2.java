/*
 * A view model that adds nothing to BaseViewModel beyond passing the Application to its
 * constructor.
 */
package unnamed;

import android.app.Application;

public final class AppViewModel2 extends BaseViewModel {
    public AppViewModel2(Application application) {
        super(application);
    }
}

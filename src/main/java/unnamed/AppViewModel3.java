/*
 * Holds the Application it was built with in a public field, rejecting null through getClass().
 */
package unnamed;

import android.app.Application;

public final class AppViewModel3 extends ApplicationViewModel {
    public final Application application;

    public AppViewModel3(Application application) {
        super(application);
        application.getClass();
        this.application = application;
    }
}

package unnamed;

import android.app.Activity;

/**
 * The activity an activity component (ActivityInjector) is built for; the first commit hands it to
 * ActivityInjector and its view and view model builders, and lacks it.
 */
public final class ActivityModule {
    public final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}

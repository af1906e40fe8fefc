/*
 * Lazily created singleton that keeps the application Context given to init and passes it to
 * ContextStringReader.read on each readString call, so init must come first.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder2 {
    public static AppContextHolder2 instance;
    public Context appContext;

    public static AppContextHolder2 getInstance() {
        if (instance == null) {
            instance = new AppContextHolder2();
        }
        return instance;
    }

    public final void init(Context context) {
        StartupGuard.ensure();
        // Keeps the application-wide context rather than the caller's, so a short-lived Context
        // such as an Activity is not held.
        appContext = context.getApplicationContext();
    }

    public final String readString() {
        return ContextStringReader.read(null, appContext);
    }
}

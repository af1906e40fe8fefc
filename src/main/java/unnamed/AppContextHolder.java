/*
 * Keeps the application context taken from the given context, and fails the precondition check if
 * either context is null.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        Preconditions5.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions5.checkNotNull(applicationContext);
        this.context = applicationContext;
    }
}

/*
 * Wraps an Android Context in an immutable holder and offers a static shortcut that forwards to
 * MediaFiles for the preferences DataStore.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        super();
        this.context = context;
    }

    /** The app's preferences DataStore (MediaFiles keeps it). */
    public static androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> getDataStore2(Context context) {
        return MediaFiles.INSTANCE.getDataStore2(context);
    }
}

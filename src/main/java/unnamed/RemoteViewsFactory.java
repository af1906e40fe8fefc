/*
 * Stateless singleton that builds a new RemoteViews from a package name, layout resource and view
 * id on every call; nothing is cached.
 */
package unnamed;

import android.widget.RemoteViews;

public final class RemoteViewsFactory {
    public static final RemoteViewsFactory INSTANCE;

    static {
        RemoteViewsFactory instance = new RemoteViewsFactory();
        INSTANCE = instance;
    }

    public final RemoteViews createRemoteViews(String packageName, int layoutResource, int viewId) {
        RemoteViews remoteViews = new RemoteViews(packageName, layoutResource, viewId);
        return remoteViews;
    }
}

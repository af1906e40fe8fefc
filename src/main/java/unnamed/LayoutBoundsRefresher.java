/*
 * Runnable that refreshes the layout-bounds state of every AndroidComposeView in the shared hlo
 * collection while holding that collection's lock. On API 30 and above it posts an eh0 task to
 * each of the first b views. Below 30 it re-reads the setting, stores it on each view, and posts a
 * dh0 task only to views whose value changed.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

public final class LayoutBoundsRefresher implements Runnable {
    @Override
    public final void run() {
        hlo views = AndroidComposeView.s5;
        // The lock keeps the array and the count b consistent while iterating, and the posted
        // tasks run later, outside the lock.
        synchronized (views) {
            Object[] content = views.a;
            int contentSize = views.b;
            if (Build.VERSION.SDK_INT >= 30) {
                for (int index = 0; index < contentSize; index++) {
                    AndroidComposeView view = (AndroidComposeView) content[index];
                    view.post(new eh0(view));
                }
            } else {
                for (int index = 0; index < contentSize; index++) {
                    AndroidComposeView view = (AndroidComposeView) content[index];
                    boolean old = view.getShowLayoutBounds();
                    Class<?> composeViewClass = AndroidComposeView.p5;
                    view.setShowLayoutBounds(AndroidComposeView.a.a());
                    if (old != view.getShowLayoutBounds()) {
                        view.post(new dh0(view));
                    }
                }
            }
        }
    }
}

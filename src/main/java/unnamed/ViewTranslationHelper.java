/*
 * Singleton helper that installs the shared DefaultTranslationCallback on a view, or clears the
 * view's translation callback. Both View methods exist only from Android API 31.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

    public final void setTranslationCallback(View view) {
        DefaultTranslationCallback callback = DefaultTranslationCallback.INSTANCE;
        DefaultTranslationCallback callback1 = DefaultTranslationCallback.INSTANCE;
        view.setViewTranslationCallback(callback);
    }

    public final void clearTranslation(View view) {
        view.clearViewTranslationCallback();
    }
}

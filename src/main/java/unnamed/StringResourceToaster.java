/*
 * Looks up resId in the first context and shows that text as a custom toast through the second
 * context.
 */
package unnamed;

import android.content.Context;

public final class StringResourceToaster {
    public static void showStringResource(Context context, int resId, Context context1) {
        var toast = context.getString(resId);
        ToastHelper.showCustomToast(context1, toast);
    }
}

/*
 * Bridges permission requests to an activity-result launcher. asState registers a launcher on a
 * supported host object, and requestPermission shows a two-line tip on the activity's root view
 * when the permission is not yet granted, then launches the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public final class NotificationPermissionUtil {
    public static final <I, O> vi<I> asState(Object obj, ii<I, O> contract, hi<O> callback) {
        obj.getClass();
        if (obj instanceof o7h) {
            return ((o7h) obj).P(callback, contract);
        }
        if (obj instanceof FragmentActivity) {
            return ((FragmentActivity) obj).F(callback, contract);
        }
        // Any other host type is reported as fatal, and null is returned.
        FatalErrorReporter.reportFatal("Any type not supported");
        return null;
    }

    public static final boolean requestPermission(vi launcher, String permission, Context context, int secondLineRes, int firstLineRes) {
        Window window;
        launcher.getClass();
        context.getClass();
        // A result of 0 is PERMISSION_GRANTED; the tip appears only when the permission is
        // missing, but the launch below happens either way.
        if (ContextCompat.checkSelfPermission(context, permission) != 0) {
            try {
                Activity findActivity = NoteLikeSheetContent.findActivity(context);
                if (findActivity != null) {
                    if ((window = findActivity.getWindow()) != null) {
                        View decorView = window.getDecorView();
                        View rootView;
                        if (!(decorView == null || (rootView = decorView.getRootView()) == null)) {
                            DialogUtils.showTwoLineTip(context, rootView, firstLineRes, secondLineRes);
                        }
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return tryLaunchPermission(launcher, permission);
    }

    public static boolean requestNotificationPermission(vi launcher, Context context) {
        // The fourth argument fills the second-line resource and the fifth the first-line one.
        return requestPermission(launcher, "android.permission.POST_NOTIFICATIONS", context, 2132019592, 2132019591);
    }

    public static final boolean tryLaunchPermission(vi launcher, String str) {
        launcher.getClass();
        try {
            launcher.a(str);
            return true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        }
    }
}

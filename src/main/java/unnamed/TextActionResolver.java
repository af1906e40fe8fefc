/*
 * Lists the activities that can handle plain-text PROCESS_TEXT intents. It keeps this app's own
 * entries and, from other packages, only exported ones whose required permission, if any, this app
 * holds.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TextActionResolver implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Context context = (Context) p1;
        List<ResolveInfo> query = context.getPackageManager().queryIntentActivities(
                new Intent()
                        .setAction(Intent.ACTION_PROCESS_TEXT)
                        .setType("text/plain"),
                0);
        // Sized to the query result, since at most every entry is kept; order follows the package
        // manager's.
        ArrayList result = new ArrayList<>(query.size());
        int size = query.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = query.get(i);
            // Own activities are always kept; others must be exported and permitted.
            if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (!activityInfo.exported) {
                    continue;
                }
                String permission = activityInfo.permission;
                // A null permission means none is required, so such an exported activity is kept.
                if (permission != null
                        && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
            }
            result.add(resolveInfo);
        }
        // Empty when no activity matches.
        return result;
    }
}

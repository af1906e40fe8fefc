package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public final class AppIdUtils {
    /**
     * Reads the "google_app_id" string resource from the given package, or from the package
     * resolved for the context when none is given. Returns null if the resource is missing.
     */
    public static String readGoogleAppId(Context ctx, String packageName) {
        Preconditions5.checkNotNull(ctx);
        Resources resources = ctx.getResources();
        int resourceId =
                resources.getIdentifier(
                        "google_app_id", "string", TextUtils.isEmpty(packageName) ? PackageNameResolver.resolve(ctx) : packageName);
        // getIdentifier returns 0 when no resource matches the name, type and package.
        if (resourceId == 0) {
            return null;
        }

        try {
            return resources.getString(resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the value paired with the first key equal to propertyName, and a null name matches a
     * null key. Only pairs up to the shorter array's length are checked. Returns null when nothing
     * matches.
     */
    public static String lookupValue(String propertyName, String[] keys, String[] values) {
        for (int i = 0, len = Math.min(keys.length, values.length); i < len; i++) {
            if ((propertyName == null && keys[i] == null)
                    || (propertyName != null && propertyName.equals(keys[i]))) {
                return values[i];
            }
        }

        return null;
    }

}

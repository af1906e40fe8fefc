/*
 * Builds content URIs and subpackage keys for the measurement package. The content URI is cached
 * in a shared map so it is parsed only once.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class MeasurementUris {
    public static final MutableArrayMap uriCache = new MutableArrayMap();

    /**
     * Synchronized on the class, so concurrent first callers cannot both parse and store a URI;
     * later calls return the cached instance.
     */
    public static synchronized Uri getMeasurementUri() {
        MutableArrayMap cache = uriCache;
        Uri uri = (Uri) cache.get("com.google.android.gms.measurement");
        if (uri == null) {
            // The package name is URI-encoded before being appended as the path.
            Uri parsed = Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode("com.google.android.gms.measurement"))));
            cache.put("com.google.android.gms.measurement", parsed);
            return parsed;
        }

        return uri;
    }

    /**
     * Produces prefix#packageName, for example flags plus package a.b gives flags#a.b. The builder
     * capacity is the exact result length: prefix, one separator, package.
     */
    public static String buildSubpackageUri(Context context, String prefix) {
        if (!prefix.contains("#")) {
            String packageName = context.getPackageName();
            int length = prefix.length();
            int packageLength = String.valueOf(packageName).length();
            return StringConcatHelper.appendParts(prefix, "#", packageName, new StringBuilder(length + 1 + packageLength));
        }
        else {
            // A prefix that already contains the separator is rejected, logged and answered with
            // null, so callers must handle null.
            Logger2.log("The passed in package cannot already have a subpackage: ".concat(prefix));
            return null;
        }
    }
}

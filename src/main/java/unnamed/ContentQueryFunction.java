/*
 * Queries a fixed content Uri with the projection passed in, skipping rows whose deleted column is
 * non-zero and ordering by begin ascending.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function1;

public final class ContentQueryFunction implements Function1 {
    public final AppContext context;
    public final Uri uri;

    public ContentQueryFunction(AppContext appContext, Uri uri2) {
        this.context = appContext;
        this.uri = uri2;
    }

    public final Object invoke(Object obj) {
        String[] strArr = (String[]) obj;
        // A null projection fails here with NullPointerException before any query is issued.
        strArr.getClass();
        return this.context.getContentResolver().query(this.uri, strArr, "deleted = 0", null, "begin ASC");
    }
}

/*
 * Handles a picked Uri. A null result, or one that knl.d rejects for the context obtained through
 * knl.j, is dropped. Otherwise read access is granted to the app's own package, and the handler's
 * b_3 callback, if set, receives the Uri as a one-item list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class UriGrantCallback implements hi {
    public final knl handler;
    public final Object contextSource;

    public UriGrantCallback(knl handler, Object contextSource) {
        this.handler = handler;
        this.contextSource = contextSource;
    }

    @Override
    public final void a(Object result) {
        knl handler = this.handler;
        handler.getClass();
        Context context = knl.j(this.contextSource);
        Uri uri = (Uri) result;
        if (uri != null) {
            if (!knl.d(context, uri)) {
                uri = null;
            }
            if (uri != null) {
                // Mode 1 is Android's read-grant flag.
                context.grantUriPermission(context.getPackageName(), uri, 1);
                Function1 callback = handler.b_3;
                if (callback != null) {
                    callback.invoke(CollectionsKt.listOf(uri));
                }
            }
        }
    }
}

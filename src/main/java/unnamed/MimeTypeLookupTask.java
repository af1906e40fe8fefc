/*
 * Deferred lookup of a content Uri's MIME type through the context's ContentResolver; the result
 * is null when the resolver knows no type.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.jvm.functions.Function0;

public final class MimeTypeLookupTask implements Function0 {
    public final Context context;
    public final Uri uri;
    
    public MimeTypeLookupTask(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
    
    @Override
    public Object invoke() {
        return context.getContentResolver().getType(uri);
    }
    
}

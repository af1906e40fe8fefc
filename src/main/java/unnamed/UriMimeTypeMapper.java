/*
 * Builds an insertion-ordered map from each URI in a share payload to the MIME type reported by
 * the context's content resolver. An empty string stands in whenever the resolver returns null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class UriMimeTypeMapper implements Function0 {
    public final ShareIntentPayload holder;
    public final Context context;

    public UriMimeTypeMapper(ShareIntentPayload holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    /**
     * Maps each shared URI to its MIME type, or an empty string when the type is unknown.
     *
     */
    @Override
    public final Object invoke() {
        final ShareIntentPayload holder = this.holder;
        final Context context = this.context;
        final Iterable<Uri> uris = (Iterable<Uri>) holder.getUris();
        // Capacity comes from the URI count, or 10 if the iterable is not a collection, and is
        // then raised to at least 16. For example, 10 URIs give mapCapacity(10) = 14, so 16 is
        // used.
        final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(uris, 10));
        final Map<Object, Object> result = (Map<Object, Object>)new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (final Object element : uris) {
            final Uri uri = (Uri)element;
            // This makes one content resolver query per URI.
            final String mimeType = context.getContentResolver().getType(uri);
            // A duplicate URI keeps its first position but takes the value from its last lookup.
            result.put(element, (mimeType != null) ? mimeType : "");
        }
        return result;
    }
}

/*
 * Deferred lookup of a content URI's MIME type through the context's ContentResolver; the result
 * is null when the type is unknown.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.jvm.functions.Function0;

public final class MimeTypeResolver implements Function0 {
  public final Context context;
  public final Uri uri;

  @Override
  public final Object invoke() {
    final Uri uri = this.uri;
    return context.getContentResolver().getType(uri);
  }

  public MimeTypeResolver(final Context context, final Uri uri) {
    this.context = context;
    this.uri = uri;
  }
}

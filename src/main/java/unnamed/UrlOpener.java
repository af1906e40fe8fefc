/*
 * Opens a URL string with an ACTION_VIEW intent from the held context. When no activity can handle
 * the intent, it reports the failure and the URL through ErrorReporter instead of throwing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener implements StringCallback2 {
    public final Context context;

    public UrlOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            this.context.startActivity(intent);
        }
        catch (ActivityNotFoundException exception) {
            // ActivityNotFoundException is the only exception caught; others from parsing or
            // starting propagate to the caller.
            ErrorReporter.report(TextJoiner.join('.', "Can't open ", url), exception);
        }
    }
}

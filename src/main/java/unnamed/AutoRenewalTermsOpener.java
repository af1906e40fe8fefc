/*
 * Opens a fixed auto-renewal terms web page through ShareUtilsKt.openLink, using the context
 * stored at construction.
 */
package unnamed;

import android.content.Context;

public final class AutoRenewalTermsOpener implements fhk {
    public final Context context;

    public AutoRenewalTermsOpener(Context context) {
        this.context = context;
    }

    @Override
    public void a(qgk link) {
        // Only null-checked; the link's contents do not affect which page opens.
        link.getClass();
        AppConfig.getInstance().getClass();
        String url = "https://www.vendor.example/cn/auto-renewal-terms";
        ShareUtilsKt.openLink(this.context, url);
    }
}

/*
 * Close handler for a sidebar banner: when the banner's target URL is recognised as the desktop
 * guide it logs a "banner_close" guide click, and otherwise it does nothing.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerCloseAction implements Function0 {
    public final SidebarAd banner;
    public final Context context;

    public BannerCloseAction(SidebarAd banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (SidebarDesktopGuide.isDesktopGuideUrl(this.banner.getTargetUrl())) {
            SidebarDesktopGuide.logGuideClick(this.context, "banner_close");
        }
        return Unit.INSTANCE;
    }
}

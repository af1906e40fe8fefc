/*
 * Restart lambda that holds four banner arguments and, when invoked with a composer, calls
 * SidebarDesktopGuide.DismissibleSidebarPlacementBanner with them again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentWrapper implements Function2 {
    public final SidebarAd content;
    public final Function0 header;
    public final Function0 footer;
    public final Function0 body;

    /**
     * Each argument is stored in the field declared one position earlier, so parameter names and
     * field names do not match.
     */
    public ComposableContentWrapper(SidebarAd onAdClick, Function0 content, Function0 header, Function0 footer, int flags) {
        this.content = onAdClick;
        this.header = content;
        this.footer = header;
        this.body = footer;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // The incoming flags are only null-checked. The call uses updateChangedFlags(1), which
        // keeps bit 0 set to force the banner's body to run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SidebarDesktopGuide.DismissibleSidebarPlacementBanner(content, header, footer, body, composer, changed);
        return Unit.INSTANCE;
    }
}

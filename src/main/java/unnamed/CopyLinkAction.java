/*
 * A no-argument action whose kind value selects the behaviour. Kind 0 passes an ActionPayload to a
 * stored one-argument function; any other kind logs a "copy_link" guide click and then shares a
 * link string.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CopyLinkAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CopyLinkAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The target and argument types depend on kind, so a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((ActionPayload) this.argument);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                String link = (String) this.argument;
                // The click is logged before the share.
                SidebarDesktopGuide.logGuideClick(context, "copy_link");
                ShareLinkLauncher.shareText(context, link);
                return Unit.INSTANCE;
        }
    }
}

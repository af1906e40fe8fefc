/*
 * Recomposition entry for an invite page. It stores the page's three strings and its action
 * callback, and each call to invoke forwards them with the given composer to
 * InviteActivityKt.InvitePage. The incoming changed argument is unboxed but not used; flags from
 * updateChangedFlags(1) are passed instead, and the first constructor argument is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLabelComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final Function0 onAction;

    public ActionLabelComposable(int unused, Function0 onAction, String title, String subtitle, String caption) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object nested_save) {
        Composer comp = (Composer) composer;
        ((Integer) nested_save).intValue();
        int l = RecomposeScopeImplKt.updateChangedFlags(1);
        InviteActivityKt.InvitePage(this.title, this.subtitle, this.caption, this.onAction, comp, l);
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda that renders a session item through SessionContent.render. It uses the
 * session, enabled flag, label, expanded flag and click callback captured at construction. The
 * constructor's trailing int is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SessionRenderer implements Function2 {
    public final Session session;
    public final boolean enabled;
    public final String label;
    public final boolean expanded;
    public final Function0 onClick;

    public SessionRenderer(Session session, boolean z, String str, boolean z2, Function0 thunkCallback, int i) {
        this.session = session;
        this.enabled = z;
        this.label = str;
        this.expanded = z2;
        this.onClick = thunkCallback;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's changed flags are only checked for null. Fixed flags from
        // updateChangedFlags(49) are passed on instead.
        int iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        SessionContent.render(this.session, this.enabled, this.label, this.expanded, this.onClick, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}

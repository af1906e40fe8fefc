/*
 * Composable lambda that draws the deep-link intro sheet with a stored title and two callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper implements Function2 {
    public final String title;
    public final Function0 leading;
    public final Function0 trailing;

    public ComposableWrapper(String str, Function0 thunkCallback, Function0 thunkCallback2, int i) {
        this.title = str;
        this.leading = thunkCallback;
        this.trailing = thunkCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags argument is only null-checked. The callee gets flags of 1, the force
        // bit in Compose, so it runs rather than skipping.
        IntroActionSheets.showDeepLinkIntro(this.title, this.leading, this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

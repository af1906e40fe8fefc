/*
 * Captures a title, enabled and visible flags and a click callback so that Compose can run the
 * SessionHelper.render call again later. Invoking it with a Composer and an Integer renders again
 * with the stored values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionInvoker3 implements Function2 {
    public final String title;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onClick;

    public ActionInvoker3(int hashCode, Function0 function2, String title,
                   boolean isEnabled, boolean isVisible) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onClick = function2;
    }

    @Override
    public final Object invoke(Object o, Object cachedValue) {
        Composer composer = (Composer) o;
        int integer = ((Integer) cachedValue).intValue();
        // The flags passed to render come from updateChangedFlags(1), not from the Integer that
        // was passed in.
        integer = RecomposeScopeImplKt.updateChangedFlags(1);
        SessionHelper.render(integer, composer, onClick, title, isEnabled, isVisible);
        return Unit.INSTANCE;
    }
}

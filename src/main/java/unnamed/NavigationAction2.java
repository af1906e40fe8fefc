/*
 * Wraps a target as a Kotlin no-argument function. invoke casts the target to Activity and
 * finishes it, so a target of any other type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A screen's back button: closes the activity. */
public final class NavigationAction2 implements Function0 {
    public final Object target;
    public final int kind;

    public NavigationAction2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((Activity) target).finish();
        return Unit.INSTANCE;
    }
}

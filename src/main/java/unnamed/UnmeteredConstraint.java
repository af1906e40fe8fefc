/*
 * Decides whether work counts as unmetered from the work spec's network type, and checks a tracked
 * s9m state.
 */
package unnamed;

import android.os.Build;

public final class UnmeteredConstraint extends ConstraintBase {
    public UnmeteredConstraint(w5d trackers) {
        super(trackers);
    }


    @Override
    public final boolean isUnmetered(i0z workSpec) {
        u9m type = workSpec.j.a;
        // UNMETERED always counts. TEMPORARILY_UNMETERED counts only on API 30 and above.
        return type == u9m.UNMETERED || (Build.VERSION.SDK_INT >= 30 && type == u9m.TEMPORARILY_UNMETERED);
    }


    @Override
    public final boolean isNotMetered(Object state) {
        s9m constraintState = (s9m) state;
        return !constraintState.a || constraintState.c;
    }
}

/*
 * Function2 that calls the captured ComposableLambdaImpl's d with its two captured arguments and
 * the supplied Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeCallback implements Function2 {
    public final ComposableLambdaImpl lambda;
    public final Object first;
    public final Object second;
    public final int changed;

    public RecomposeCallback(final ComposableLambdaImpl lambda, final Object first, final Object second, final int changed) {
        this.lambda = lambda;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The captured changed flags are adjusted by updateChangedFlags and the low bit is set
        // before they are passed on; the Integer argument is only null-checked and otherwise
        // unused.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
        this.lambda.d(this.first, this.second, composer, flags);
        return Unit.INSTANCE;
    }
}

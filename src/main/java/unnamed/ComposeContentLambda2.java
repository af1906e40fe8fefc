/*
 * Adapts a composable lambda that takes one scope argument to a four-argument function, so it can
 * be called with the Composer and changed-flags. It works out whether the scope changed, then
 * either runs the content or skips the whole group. The second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposeContentLambda2 implements Function4 {
    public final ComposableLambdaImpl content;

    public ComposeContentLambda2(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        TweenSpecFactory scope = (TweenSpecFactory) obj;
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int i;
        // A 0 in bits 1–2 (mask 6) means the caller's flags say nothing about scope. The composer
        // is then asked, giving 4 when scope changed and 2 when it did not.
        if ((changed & 6) == 0) {
            if (composer.changed(scope)) {
                i = 4;
            } else {
                i = 2;
            }
            changed |= i;
        }
        // Runs unless the bits under mask 131 equal 130; in that case the previous output is
        // reused by skipping to the end of the group.
        if (composer.shouldExecute((changed & 131) != 130, changed & 1)) {
            // Only the scope bits (mask 14) are passed on to the content.
            this.content.invoke(scope, composer, Integer.valueOf(changed & 14));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

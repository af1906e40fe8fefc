/*
 * A composable lambda that takes a Composer and its changed-flags Integer, and skips to the end of
 * the group when the composer says it need not run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ConditionalThrowComposable implements Lambda2 {
    public final ThrowSource source;
    public final Object value;

    public ConditionalThrowComposable(ThrowSource throwSource, Object value) {
        this.source = throwSource;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs unless the low two flag bits equal 2, the pattern shouldExecute may treat as
        // skippable; bit 0 goes in as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            this.source.getClass();
            throw null;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/*
 * Static helpers: one returns the composer's composite key hash code, the other always throws
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerUtils {
    public static final long getClockNanos(Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    public static final void failInvalidApplier(){
        throw new IllegalStateException("Invalid applier");
    }
}

/*
 * Helper whose one method always throws ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class ModificationGuard {
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}

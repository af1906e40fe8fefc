/*
 * Holds one shared Symbol named NO_OWNER that code can use to mark that no owner is set.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class OwnerHolder {
    public static final Symbol NO_OWNER_SENTINEL = new Symbol("NO_OWNER");
}

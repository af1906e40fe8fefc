/*
 * Process-wide, insertion-ordered set, shared and mutable through one static field.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SharedSetRegistry
{
    public static final LinkedHashSet entries = new LinkedHashSet<>();
}

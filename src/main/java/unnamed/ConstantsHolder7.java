/*
 * ChartModel subclass whose static initializer only reads TypeRegistry.entries eleven times, which
 * forces TypeRegistry to initialize whenever this class does.
 */
package unnamed;

import java.util.HashMap;

public final class ConstantsHolder7 extends ChartModel {
    static {
        HashMap entries = TypeRegistry.entries;
        HashMap entries1 = TypeRegistry.entries;
        HashMap entries2 = TypeRegistry.entries;
        HashMap entries3 = TypeRegistry.entries;
        HashMap entries4 = TypeRegistry.entries;
        HashMap entries5 = TypeRegistry.entries;
        HashMap entries6 = TypeRegistry.entries;
        HashMap entries7 = TypeRegistry.entries;
        HashMap entries8 = TypeRegistry.entries;
        HashMap entries9 = TypeRegistry.entries;
        HashMap entries10 = TypeRegistry.entries;
    }

    /**
     * Refreshing this model has no effect.
     */
    @Override
    public final void refresh() {}
}

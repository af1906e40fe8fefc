package unnamed;

import libcore.io.Memory;

public final class MemoryConstants {
    /**
     * Always zero. Because it is assigned in the static block, it is not a compile-time constant.
     */
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Resolves libcore.io.Memory when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }
}

/*
 * Exposes a zero default offset; the static block also references the Memory class.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryAccess {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}

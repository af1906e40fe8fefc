/*
 * Builds a coroutine channel from a capacity and an overflow strategy, replacing either one with
 * its default when the matching bit of the mask is set.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactory {
    // Bit 1 of defaultsMask selects the default capacity, bit 2 the default overflow strategy.
    public static Channel2 createWithDefaults(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        int overflowDefault = defaultsMask & 2;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (overflowDefault != 0) {
            onBufferOverflow = suspend;
        }
        // -2 selects the default buffered capacity, -1 conflated, 0 rendezvous and
        // Integer.MAX_VALUE unlimited, matching the kotlinx.coroutines Channel constants. Any
        // other value is a fixed buffer size.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (onBufferOverflow == suspend) {
                            return new Channel2<>(capacity);
                        }
                        return new BufferedChannel<>(capacity, onBufferOverflow);
                    }
                    return new Channel2<>(Integer.MAX_VALUE);
                }
                if (onBufferOverflow == suspend) {
                    return new Channel2<>(0);
                }
                // A rendezvous channel has no buffer to drop from, so a non-suspending strategy
                // gets a one-element buffer instead.
                return new BufferedChannel<>(1, onBufferOverflow);
            }
            // Conflated with the default strategy becomes a one-slot buffer that drops the oldest
            // element. Any other strategy is rejected.
            if (onBufferOverflow == suspend) {
                BufferOverflow dropOldest = BufferOverflow.DROP_OLDEST;
                return new BufferedChannel<>(1, dropOldest);
            }
            Logger2.warn("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        if (onBufferOverflow == suspend) {
            Object sentinel = Channel2.SENTINEL;
            Channel.Factory.getClass();
            int defaultCapacity = Channel.Defaults.DEFAULT_CAPACITY;
            return new Channel2<>(defaultCapacity);
        }
        // Default capacity with a dropping strategy also uses a single slot.
        return new BufferedChannel<>(1, onBufferOverflow);
    }
}

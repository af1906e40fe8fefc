/*
 * Sets an object field of a FutureState through Unsafe compare-and-swap. It reports success only
 * when the field held the expected node at the moment of the swap.
 */
package unnamed;

import sun.misc.Unsafe;

public final class AtomicCasHelper {
    public static boolean compareAndSwap(Unsafe unsafe, FutureState futureState, long offset, FutureState.Node expected, FutureState.Node update) {
        // A failed swap is retried while the field still holds the expected node. It gives up as
        // soon as the field holds some other node.
        while (!unsafe.compareAndSwapObject(futureState, offset, expected, update)) {
            if (unsafe.getObject(futureState, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}

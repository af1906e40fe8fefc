/*
 * Reads the wall clock in milliseconds and converts it to an Instant2 of seconds and nanoseconds.
 */
package unnamed;

public final class SystemInstantClock implements ValueProvider2 {
    @Override
    public final Instant2 get() {
        Instant2 min = Instant2.MIN;
        long currentTimeMillis = System.currentTimeMillis();
        // floorDiv and floorMod keep nanos non-negative: -1 ms gives seconds -1 and nanos
        // 999000000.
        long seconds = Math.floorDiv(currentTimeMillis, 1000L);
        int nanos = (int) (Math.floorMod(currentTimeMillis, 1000L) * 1000000L);
        // Clamp to the representable instant range
        if (seconds < -31557014167219200L) {
            return Instant2.MIN;
        }
        if (seconds > 31556889864403199L) {
            return Instant2.MAX;
        }
        return Instant2.Factory.fromNanosAndSeconds(nanos, seconds);
    }
}

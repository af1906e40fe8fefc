package unnamed;

import java.util.Arrays;

public final class BufferPool {
    public int limit;

    public int headroom;

    public final boolean enabled;

    public final int capacity;

    public int filled;

    public ByteSlice[] slots;

    public BufferPool(){
        slots = new ByteSlice[100];
        this.enabled = true;
        this.capacity = 256 * 256;
        this.filled = 0;
    }

    public synchronized final void setLimit(int newLimit) {
        boolean shrink = newLimit < this.limit;
        this.limit = newLimit;
        // A trim runs only when the limit shrinks. Raising it leaves the slots untouched.
        if (shrink) {
            trimToCapacity();
        }
    }
    public synchronized final void trimToCapacity() {
        // The keep count is BuildInfo.min of limit and capacity, minus headroom, and never below
        // zero.
        int keep = Math.max(0,  BuildInfo.min(this.limit, this.capacity) - this.headroom);
        if (keep >= this.filled) {
            return;
        }
        // Entries from keep up to filled are set to null, so the pool no longer holds them.
        Arrays.fill(this.slots, keep, this.filled, null);
        this.filled = keep;
    }
}

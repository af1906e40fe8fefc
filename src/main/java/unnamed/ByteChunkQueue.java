package unnamed;

public final class ByteChunkQueue {
    public final CallDeque<byte[]> chunks;
    public final int capacity;
    public final int threshold;
    public int totalSize;
    public boolean trimmed;

    public ByteChunkQueue(int capacity, int threshold) {
        this.chunks = new CallDeque<>();
        this.capacity = capacity;
        this.threshold = threshold;
    }

    // Drops bytes from the front until at most maxSize bytes remain
    public final void trimTo(int maxSize) {
        while (totalSize > maxSize && !chunks.isEmpty()) {
            byte[] tail = chunks.first();
            int excess = totalSize - maxSize;
            // round the excess up to an even byte count
            excess += excess & 1;
            if (excess >= tail.length) {
                chunks.removeFirst();
                totalSize -= tail.length;
                continue;
            }
            byte[] trimmed = ArrayUtils.copyOf(excess, tail.length, tail);
            chunks.set(0, trimmed);
            totalSize -= excess;
            return;
        }
    }
}

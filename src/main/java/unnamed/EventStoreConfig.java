/*
 * Immutable value that holds an event store's limits: total storage size, rows per load batch,
 * wait time to enter a critical section, age after which events are cleaned up, and maximum blob
 * bytes per row. Equality, hashing and the string form all cover the same five fields.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Worked defaults: 10485760 is 10 × 1024 × 1024 bytes, 200 rows per batch, a 10000 ms timeout,
     * 604800000 is 7 × 24 × 3600 × 1000 for the clean-up age, and 81920 is 80 × 1024 bytes per
     * blob row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760, 200, 10000, 604800000, 81920);
    public final long maxStorageSizeInBytes;

    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final int criticalSectionEnterTimeoutMs;

    /**
     * The parameter order (size, batch, timeout, age, blob) differs from the field order, and
     * DEFAULT's arguments follow this parameter order.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {

        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof EventStoreConfig) {
                EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
                // Reads the other object's values through its getters, and all five must match for
                // equality.
                if (this.maxStorageSizeInBytes == eventStoreConfig.getMaxStorageSizeInBytes() && this.loadBatchSize == eventStoreConfig.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == eventStoreConfig.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == eventStoreConfig.getEventCleanUpAge() && this.maxBlobByteSizePerRow == eventStoreConfig.getMaxBlobByteSizePerRow()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Each field is XORed into a running value and multiplied by 1000003, in the order size,
        // batch, timeout, age, blob. Each long is first folded to 32 bits by XORing its high and
        // low halves.
        int i = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return ((((i ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (cleanUpAge ^ (cleanUpAge >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return kbf.a(sb, "}", this.maxBlobByteSizePerRow);
    }
}

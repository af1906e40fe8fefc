/*
 * Immutable value pairing an int event type with a long timestamp behind koz's accessors a() and
 * b(). Equality, hashing and a readable toString are all built from those two values.
 */
package unnamed;

public final class EventRecordImpl extends koz {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecordImpl(int i, long j) {
        this.eventType = i;
        this.eventTimestamp = j;
    }

    @Override
    public final int a() {
        return this.eventType;
    }

    @Override
    public final long b() {
        return this.eventTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Compares through a() and b(), so any koz with the same pair is equal, not only this
            // class.
            if (obj instanceof koz) {
                koz other = (koz) obj;
                if (this.eventType == other.a() && this.eventTimestamp == other.b()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimestamp;
        // The long is folded by XOR-ing its high half into its low half. For example, 2^32 + 5
        // gives 1 ^ 5 = 4. That value is then mixed with the type through the 1000003 multiplier,
        // so equal records hash equally.
        return (this.eventType ^ 1000003) * 1000003 ^ (int) (j >>> 32 ^ j);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventRecord{eventType=");
        sb.append(this.eventType);
        sb.append(", eventTimestamp=");
        return StringBuilderUtils.appendAndBuild(this.eventTimestamp, "}", sb);
    }
}

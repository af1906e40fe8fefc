/*
 * Event kinds, each carrying a fixed integer code that size() reports.
 */
package unnamed;

public enum EventType implements SizeProvider {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    EventType(int i) {
        this.value = i;
    }

    @Override // unnamed.SizeProvider
    public final int size() {
        return this.value;
    }
}

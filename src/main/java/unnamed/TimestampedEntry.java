/*
 * Immutable record of a timestamp with title and body text, all set once in the constructor.
 */
package unnamed;

public final class TimestampedEntry {
    public final long timestamp;
    public final String title;
    public final String body;

    public TimestampedEntry(final long timestamp, final String title, final String body) {
        this.timestamp = timestamp;
        this.title = title;
        this.body = body;
    }
}

/*
 * Mutable holder for four strings and a long timestamp, with no behavior of its own.
 */
package unnamed;

public final class TimestampedRecord {
    public String primaryName;
    public String secondaryName;
    public String tertiaryName;
    public String quaternaryName;
    public long timestamp;
}

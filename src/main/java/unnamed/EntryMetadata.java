/*
 * Declares abstract accessors for an entry's name, start and end.
 */
package unnamed;

public abstract class EntryMetadata {
    public abstract long getEnd();

    public abstract String getName();

    public abstract long getStart();
}

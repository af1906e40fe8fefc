/*
 * Mutable pair of an integer index and an EntryPayload, both public fields.
 */
package unnamed;

public final class PendingEntry {
  public int index;
  public EntryPayload payload;
}

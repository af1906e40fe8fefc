/*
 * Holds a begin position, an end position and a zone as a ComparableKey.
 */
package unnamed;

public final class EditorRange implements ComparableKey {
    public EditorPosition begin;
    public EditorPosition end;
    public RangeZone zone;
}

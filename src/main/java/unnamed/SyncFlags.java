/*
 * Holds three mutable flags, active, dirty and closed, all starting as false.
 */
package unnamed;

public final class SyncFlags implements Point2 {
    public boolean active = false;
    public boolean dirty = false;
    public boolean closed = false;
}

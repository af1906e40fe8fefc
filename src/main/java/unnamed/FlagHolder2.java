/*
 * Keeps a bit set. addFlags ORs in a mask, and hasFlags is true only when every bit of the mask is
 * set.
 */
package unnamed;

public abstract class FlagHolder2 {
    public int flags;

    public final void addFlags(int mask) {
        this.flags |= mask;
    }

    public final boolean hasFlags(int mask) {
        return (this.flags & mask) == mask;
    }
}

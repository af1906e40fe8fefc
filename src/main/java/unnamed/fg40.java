/*
 * A mutable holder with a single public l340 field and no behavior.
 */
package unnamed;

public final class fg40 {
    public l340 a;
}

/*
 * Holds one process-wide Session reference in a mutable static field with no locking.
 */
package unnamed;

public final class SharedHolder2 {
    public static Session instance;
}

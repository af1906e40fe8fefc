/*
 * Holds a single static, mutable Session reachable from any code.
 */
package unnamed;

public final class ValueHolder3 {
    public static Session bar;
}

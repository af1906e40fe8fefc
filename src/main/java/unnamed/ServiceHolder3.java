/*
 * Holds one process-wide Session in a mutable static field, null until assigned.
 */
package unnamed;

public final class ServiceHolder3 {
    public static Session instance;
}

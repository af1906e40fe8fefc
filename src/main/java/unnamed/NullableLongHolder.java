/*
 * Holds one mutable Long, which stays null until assigned.
 */
package unnamed;

public final class NullableLongHolder {
    public Long value;
}

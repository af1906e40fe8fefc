/*
 * Mutable holder for a name and an enabled flag, both as public fields.
 */
package unnamed;

public final class StringFlagHolder {
    public String name;
    public boolean enabled;
}

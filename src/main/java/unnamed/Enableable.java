/*
 * Contract for anything that can report whether it is currently enabled.
 */
package unnamed;

public interface Enableable {
    boolean isEnabled();
}

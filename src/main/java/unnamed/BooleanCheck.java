/*
 * A single-method boolean test with a shared default instance.
 */
package unnamed;

public interface BooleanCheck {
    EnabledAlwaysTrue DEFAULT = new EnabledAlwaysTrue();

    boolean check();
}

/*
 * Adds a single no-argument dismiss action to DrawScopeDefaults.
 */
package unnamed;

public interface Dismissable extends DrawScopeDefaults {
    void dismiss();
}

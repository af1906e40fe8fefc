/*
 * Implements BooleanCheck with a check that returns true on every call.
 */
package unnamed;

public final class EnabledAlwaysTrue implements BooleanCheck {
    public EnabledAlwaysTrue() {
    }

    @Override
    public boolean check() {
        return true;
    }
}

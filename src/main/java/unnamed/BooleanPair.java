/*
 * Immutable pair of enabled and visible flags, with shared DEFAULT (both false) and STRICT (both
 * true) instances.
 */
package unnamed;

public final class BooleanPair {

    public static final BooleanPair DEFAULT = new BooleanPair(false, false);

    public static final BooleanPair STRICT = new BooleanPair(true, true);

    public final boolean enabled;

    public final boolean visible;

    public BooleanPair(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}

/*
 * Pairs a primary and a secondary state record, each created fresh per holder.
 */
package unnamed;

public final class DualStateHolder extends NatMath {
    public final StateRecord primary = new StateRecord();
    public final StateRecord secondary = new StateRecord();

    public DualStateHolder() {
        super(0);
    }
}

/*
 * Work constraint for jobs that need a metered network: it covers only specs that ask for one and
 * holds them back until that network is available.
 */
package unnamed;

public final class NetworkMeteredConstraintController extends ConstraintBase {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        // Only specs whose network type is exactly METERED are handled here.
        return workSpec.constraints.networkType == NetworkType.METERED;
    }

    @Override
    public final boolean isUnderConstraint(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Work is held back while the network is disconnected or not metered.
        return !networkState.isConnected || !networkState.isMetered;
    }

    public NetworkMeteredConstraintController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }
}

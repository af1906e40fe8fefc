/*
 * Mutable holder with no logic: two b4m flows, two aqh values and a loading flag.
 */
package unnamed;

public final class LoadState {
    public b4m<aqh> primaryFlow;
    public b4m<aqh> secondaryFlow;
    public aqh primary;
    public aqh secondary;
    public boolean loading;
}

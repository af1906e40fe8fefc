/*
 * A BaseParameter that also holds a StateConfig set once in the constructor.
 */
package unnamed;

public class StatefulBase extends BaseParameter {
    public final StateConfig state;

    public StatefulBase(final boolean localVersion, final StateConfig state) {
        super(localVersion);
        this.state = state;
    }
}

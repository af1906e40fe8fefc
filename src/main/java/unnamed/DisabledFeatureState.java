/*
 * LazyInitializer whose performInit always returns false; its constructor only passes the argument
 * to super.
 */
package unnamed;

public final class DisabledFeatureState extends LazyInitializer {
    @Override
    public final boolean performInit() {
        return false;
    }

    public DisabledFeatureState(yz20 yz20) {
        super(yz20);
    }
}

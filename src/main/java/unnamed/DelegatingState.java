/*
 * Stateful BaseContinuation that only hands its delegate to the base constructor.
 */
package unnamed;

public final class DelegatingState extends BaseContinuation implements Stateful {

    public DelegatingState(DelegateSource delegate) {
        super(delegate);
    }
}

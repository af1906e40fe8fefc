/*
 * Continuation type built on an HsCall. It declares nothing beyond a constructor that passes the
 * call to BaseContinuation.
 */
package unnamed;

public final class HsWrapper2 extends BaseContinuation implements Stateful {
    public HsWrapper2(HsCall call) {
        super(call);
    }
}

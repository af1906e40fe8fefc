/*
 * A continuation that adds only the Stateful marker to BaseContinuation and passes its message
 * straight to the superclass.
 */
package unnamed;

public final class HsWrapper4 extends BaseContinuation implements Stateful {
    public HsWrapper4(ProtoMessage message) {
        super(message);
    }
}

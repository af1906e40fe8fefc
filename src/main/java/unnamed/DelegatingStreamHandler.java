/*
 * Marks a BaseContinuation as Stateful; it only passes its state to the superclass.
 */
package unnamed;

public final class DelegatingStreamHandler extends BaseContinuation implements Stateful {
    public DelegatingStreamHandler(GeneratedMessageLite3 state) {
        super(state);
    }
}

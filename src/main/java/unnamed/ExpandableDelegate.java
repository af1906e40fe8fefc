/*
 * Final BaseContinuation subtype marked Stateful; its constructor only hands the message prototype
 * upward.
 */
package unnamed;

public final class ExpandableDelegate extends BaseContinuation implements Stateful {
    public ExpandableDelegate(MessagePrototype message) {
        super(message);
    }
}

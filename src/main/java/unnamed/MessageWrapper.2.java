/*
 * Passes its ExtensionHolder to BaseContinuation and adds no behavior.
 */
package unnamed;

public final class MessageWrapper extends BaseContinuation implements Stateful {
    public MessageWrapper(ExtensionHolder extensionHolder) {
        super(extensionHolder);
    }
}

/*
 * Makes initializing any holder subclass first run MessageRuntime.ensureLoaded, since a superclass
 * static block runs before the subclass is initialized.
 */
package unnamed;

public abstract class AbstractMessageHolder<MessageType extends MessageLite> implements MessageHolder<MessageType> {
    static {
        MessageRuntime.ensureLoaded();
    }
}

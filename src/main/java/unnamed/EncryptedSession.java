/*
 * Stateful BaseContinuation that only passes its message to the base constructor.
 */
package unnamed;

public final class EncryptedSession extends BaseContinuation implements Stateful {

    public EncryptedSession(GeneratedMessageLite3 message) {
        super(message);
    }
}

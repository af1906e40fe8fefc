/*
 * Adds the ChainLink interface to SubscriberBase and passes the message straight to its
 * constructor.
 */
package unnamed;

public final class ChainedSubscriber extends SubscriberBase implements ChainLink {
    public ChainedSubscriber(GeneratedMessageLite3 generatedMessageLite3) {
        super(generatedMessageLite3);
    }
}

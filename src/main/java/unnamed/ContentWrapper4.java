/*
 * Adds no behaviour of its own and only hands the message base to BaseMessage.
 */
package unnamed;

public final class ContentWrapper4 extends BaseMessage implements ConfigurableBase {
    public ContentWrapper4(GeneratedMessageBase messageBase) {
        super(messageBase);
    }
}

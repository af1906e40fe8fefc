/*
 * Final BaseMessage subtype marked ConfigurableBase that only passes its generated message upward.
 */
package unnamed;

public final class AlternateMessageBuilder extends BaseMessage implements ConfigurableBase {
    public AlternateMessageBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

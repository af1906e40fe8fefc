/*
 * Final BaseMessage subtype marked ConfigurableBase that only forwards its generated message to
 * the superclass.
 */
package unnamed;

public final class DefaultMessageBuilder extends BaseMessage implements ConfigurableBase {
    public DefaultMessageBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

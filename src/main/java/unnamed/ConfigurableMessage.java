/*
 * Adds ConfigurableBase to BaseMessage and hands the generated message base to the superclass.
 */
package unnamed;

public final class ConfigurableMessage extends BaseMessage implements ConfigurableBase {
    public ConfigurableMessage(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

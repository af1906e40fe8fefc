/*
 * Passes its message to BaseMessage and adds only the ConfigurableBase type.
 */
package unnamed;

public final class ConfigurableWrapper extends BaseMessage implements ConfigurableBase {
    public ConfigurableWrapper(GeneratedMessageBase data) {
        super(data);
    }
}

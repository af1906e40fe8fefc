/*
 * Passes a GeneratedMessageBase to BaseMessage and adds no members of its own.
 */
package unnamed;

public final class WrappedConfigHolder extends BaseMessage implements ConfigurableBase {
    public WrappedConfigHolder(GeneratedMessageBase base) {
        super(base);
    }
}

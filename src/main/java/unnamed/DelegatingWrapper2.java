/*
 * Wraps a GeneratedMessageBase, adding ConfigurableBase to BaseMessage.
 */
package unnamed;

public final class DelegatingWrapper2 extends BaseMessage implements ConfigurableBase {
    public DelegatingWrapper2(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

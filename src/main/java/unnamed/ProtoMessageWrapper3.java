/*
 * Message wrapper that passes a generated message straight to its base class.
 */
package unnamed;

public final class ProtoMessageWrapper3 extends BaseMessage implements ConfigurableBase {
    public ProtoMessageWrapper3(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

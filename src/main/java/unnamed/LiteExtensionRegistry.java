/*
 * Builder that only passes its generated message on to MessageBuilderBase.
 */
package unnamed;

public final class LiteExtensionRegistry extends MessageBuilderBase implements DynamicMessage {
    public LiteExtensionRegistry(final GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}

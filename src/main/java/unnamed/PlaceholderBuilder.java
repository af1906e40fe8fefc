/*
 * Builder that hands the message info it receives straight to MessageBuilderBase.
 */
package unnamed;

public final class PlaceholderBuilder extends MessageBuilderBase implements DynamicMessage {
    public PlaceholderBuilder() {
        super(null);
        throw null;
    }

    public PlaceholderBuilder(GeneratedMessage messageInfo) {
        super(messageInfo);
    }
}

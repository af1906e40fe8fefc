/*
 * BaseMessage subclass whose constructor only forwards a GeneratedMessageBase to the parent.
 */
package unnamed;

public final class LiteMessageInfo extends BaseMessage implements ConfigurableBase {
    public LiteMessageInfo(GeneratedMessageBase localeList) {
        super(localeList);
    }
}

/*
 * BaseMessage built from a builder that also implements ConfigurableBase.
 */
package unnamed;

public final class ProxyNode extends BaseMessage implements ConfigurableBase {
    public ProxyNode(MessageBuilderBase builder) {
        super(builder);
    }
}

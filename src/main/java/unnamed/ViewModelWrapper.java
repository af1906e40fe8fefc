/*
 * Thin subclass that passes a generated message base to its parent and adds nothing.
 */
package unnamed;

public final class ViewModelWrapper extends BaseMessage implements ConfigurableBase {
    public ViewModelWrapper(GeneratedMessageBase base) {
        super(base);
    }
}

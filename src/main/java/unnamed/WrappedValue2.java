/*
 * Message subclass that passes a GeneratedMessageBase to BaseMessage and adds nothing.
 */
package unnamed;

public final class WrappedValue2 extends BaseMessage implements ConfigurableBase {
  public WrappedValue2(GeneratedMessageBase base) {
    super(base);
  }
}

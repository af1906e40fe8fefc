/*
 * Wraps a GeneratedMessageBase by handing it to the BaseMessage constructor.
 */
package unnamed;

public final class ObjectWrapper extends BaseMessage implements ConfigurableBase {
  public ObjectWrapper(GeneratedMessageBase message) {
    super(message);
  }
}

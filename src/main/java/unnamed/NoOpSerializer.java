/*
 * Singleton ResultTransformer whose class initialization registers with Registrar a class map
 * keyed by MessageType, which wraps a Factory through Binding.bind.
 */
package unnamed;

import java.io.IOException;

public final class NoOpSerializer implements ResultTransformer {
  public static final NoOpSerializer INSTANCE = new NoOpSerializer();

  static {
    Class<MessageType> cls = MessageType.class;
    Registrar.register(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(cls, new Factory(1)), 2)));
  }

  @Override
  public void serialize(Object obj, Object obj2) throws IOException {
    EncodedPayload payload = (EncodedPayload) obj;
    ValueWriter valueWriter = (ValueWriter) obj2;
    throw null;
  }
}

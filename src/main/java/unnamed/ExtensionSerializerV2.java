/*
 * Registers a nested class map for MessageValue once, when the class loads, and exposes a single
 * shared INSTANCE whose write casts its arguments to MessageType and ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class ExtensionSerializerV2 implements ResultTransformer {
  public static final ExtensionSerializerV2 INSTANCE = new ExtensionSerializerV2();

  static {
    Class<MessageValue> valueClass = MessageValue.class;
    Class<MessageValue> valueClass2 = MessageValue.class;
    // The map is built inside out: Factory(1) wrapped by newClassMap, then bound with 2, then with
    // 3, and only the outermost map is registered.
    Registrar.register(TypeMapUtils.newClassMap(
      MessageValue.class,
      Binding.bind(
        TypeMapUtils.newClassMap(
          valueClass2,
          Binding.bind(
            TypeMapUtils.newClassMap(
              valueClass, new Factory(1)
            ), 2
          )
        ), 3
      )
    ));
  }

  @Override
  public final void write(Object o, Object o1) throws IOException {
    MessageType value = (MessageType) o;
    ValueWriter out = (ValueWriter) o1;
    throw null;
  }
}

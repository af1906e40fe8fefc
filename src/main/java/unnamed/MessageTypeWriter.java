/*
 * Result writer singleton for MessageValue. Loading the class registers a class map for
 * MessageType that wraps a nested class map built with Factory(1), passed through Binding.bind
 * with 2.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeWriter implements ResultTransformer {

   public static final MessageTypeWriter INSTANCE = new MessageTypeWriter();

   static {
      Class<MessageType> type = MessageType.class;
      Registrar.register(TypeMapUtils.newClassMap(MessageType.class,
            Binding.bind(
                  TypeMapUtils.newClassMap(type, new Factory(1)),
                  2
            )
      ));
   }

   @Override
   public void write(Object obj, Object stream) throws IOException {
      MessageValue value = (MessageValue) obj;
      ValueWriter writer = (ValueWriter) stream;
      throw null;
   }
}

/*
 * Protobuf-lite message holding one list of values, registered with a shared default instance when
 * the class loads. dispatch answers the runtime's method requests by number: initialization
 * status, message info, new instances, builders, the default instance, and a parser created lazily
 * on first request.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;

public final class ValueListMessage extends GeneratedMessage implements DynamicMessage {
   /**
    * Built before the static block runs, so the default instance exists by the time it is
    * registered.
    */
   private static final ValueListMessage DEFAULT_INSTANCE = new ValueListMessage();
   private static volatile KeyParser parser;
   private ProtoList2 values;

   static {
      GeneratedMessage.registerDefaultInstance(ValueListMessage.class, DEFAULT_INSTANCE);
   }

   public ValueListMessage() {
      // Starts with the shared empty list, so a fresh message reports zero values instead of null.
      this.values = EmptyList2.EMPTY;
   }

   public static ValueListMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dispatch(int method) {
      // Cases are shifted by one from the method number: method 1 maps to case 0 and returns the
      // initialized marker, method 4 builds a new message, and method 7 returns the parser.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 2:
         Object[] objects = new Object[]{"", ProtoNamedListMessage.class};
         ValueListMessage defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfo2(defaultInstance, "", objects);
      case 3:
         return new ValueListMessage();
      case 4:
         return new ValueListBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the class object, together with the volatile field, ensures
         // at most one parser is created even when threads race.
         KeyParser current = parser;
         KeyParser result = current;
         if(current == null) {
            synchronized(ValueListMessage.class) {
               KeyParser locked = parser;
               result = locked;
               if(locked == null) {
                  locked = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  parser = locked;
                  result = locked;
               }
            }
         }

         return result;
      default:
         throw null;
      }
   }

   public final List getValues() {
      return this.values;
   }

   public final int getValuesCount() {
      return this.values.size();
   }
}

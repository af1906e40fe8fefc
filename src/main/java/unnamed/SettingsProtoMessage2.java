/*
 * Protobuf lite message with a name, a nested settings value and a bit field. Its shared default
 * instance is registered when the class loads, so the runtime can find it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProtoMessage2 extends GeneratedMessageLite implements Stateful {
   private static final SettingsProtoMessage2 DEFAULT_INSTANCE = new SettingsProtoMessage2();
   private int bitField;
   private SettingsValue value;
   private String name;

   static {
      GeneratedMessageLite.registerDefaultInstance(SettingsProtoMessage2.class, DEFAULT_INSTANCE);
   }

   public SettingsProtoMessage2() {
      this.name = "";
   }

   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object var2, Object arg1) {
        // The ordinal is shifted by one and back, so each case equals the ordinal. 0 returns byte
        // 1, 2 builds message info from the default instance, 3 a new message, 4 a builder and 5
        // the default instance; anything else returns null.
        int var1 = methodToInvoke.ordinal() + 1;
      Object obj = null;
      switch(var1 - 1) {
      case 0:
         obj = (byte) 1;
         break;
      case 1:
      default:
         obj = null;
         break;
      case 2:
         Object[] fieldInfo = new Object[]{"", "", ""};
         SettingsProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
         obj = newMessageInfo(defaultInstance, "", fieldInfo);
         break;
      case 3:
         obj = new SettingsProtoMessage2();
         break;
      case 4:
         obj = new SettingsProtoBuilder(DEFAULT_INSTANCE);
         break;
      case 5:
         obj = DEFAULT_INSTANCE;
      }

      return obj;
   }
}

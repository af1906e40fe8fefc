/*
 * Protobuf-lite message class whose runtime behaviour is routed through dynamicMethod, which
 * answers each MethodToInvoke request: the memoized initialization state, schema info, a new
 * instance, a builder or the shared default. The static block creates the default instance and
 * registers it with GeneratedMessageLite so the runtime can find it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage18 extends GeneratedMessageLite implements Stateful {
   private static final ProtoMessage18 DEFAULT_INSTANCE;
   private ConfigMessage metadata;
   private HeaderMessage header;
   private int bitField;
   private ConfigDetails config;
   private IndexMessage index;
   private LayoutMessage layout;
   private FloatMessage options;
   private ProtoSettingsMessage2 status;
   /**
    * Starts at 2, a value distinct from the 0 or 1 that the default branch of dynamicMethod
    * stores.
    */
   private byte memoizedIsInitialized = 2;

   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object parent, Object arg1) {
        // The ordinal is shifted up by one and then back down, so the switch matches on the
        // ordinal itself.
        int method = methodToInvoke.ordinal() + 1;
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
            ProtoMessage18 defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ProtoMessage18();
         case 4:
            return new ProtoMessage18Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            // Any request not listed stores 1 when a non-null argument is given and 0 otherwise,
            // then returns null.
            this.memoizedIsInitialized = parent == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }

   static {
      ProtoMessage18 instance = new ProtoMessage18();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage18.class, instance);
   }
}

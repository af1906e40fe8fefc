/*
 * Protocol buffer lite message holding counters, a sequence number, three repeated lists, several
 * strings, two byte payloads and nested header and footer messages. Every field starts at an empty
 * default. A shared default instance is registered when the class loads. dynamicMethod answers the
 * runtime's requests by MethodToInvoke position: the cached initialization flag, message info, a
 * new instance, a builder or the default instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class SyncRequest extends GeneratedMessageLite implements Stateful {
   private static final SyncRequest DEFAULT_INSTANCE = new SyncRequest();
   private int count;
   private int flags;
   private int status;
   private long sequence;
   private Internal.ProtobufList tags = FieldDefaults.EMPTY;
   private Internal.ProtobufList extras = FieldDefaults.EMPTY;
   private Internal.ProtobufList extrasCopy = FieldDefaults.EMPTY;
   private String id = "";
   private String name = "";
   private SyncHeader header;
   private ByteData payload = ByteData.EMPTY;
   private ByteData data = ByteData.EMPTY;
   private SyncFooter footer;
   private String title = "";
   private String label = "";
   private String description = "";
   /**
    * Starts at 2; the default branch of dynamicMethod stores 0 when arg is null and 1 otherwise,
    * and case 0 returns the stored value.
    */
   private byte memoizedIsInitialized = 2;

   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding one and then switching on method minus one yields the plain ordinal. For example,
        // ordinal 3 reaches case 3 and returns a new SyncRequest, while ordinal 1, which has no
        // case, reaches the default branch.
        int method = methodToInvoke.ordinal() + 1;
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] objects = new Object[]{"", "", "", SyncTag.class, "", "", "", "", "", "", "", "",
                    "", "", "", "", "", SettingsMessage.class};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new SyncRequest();
         case 4:
            return new SyncRequestBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }

   static {
      // Registering at class load lets the runtime find DEFAULT_INSTANCE for this class.
      GeneratedMessageLite.registerDefaultInstance(SyncRequest.class, DEFAULT_INSTANCE);
   }
}

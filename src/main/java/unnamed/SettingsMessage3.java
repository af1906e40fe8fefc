/*
 * Protobuf lite message with size, opacity, radius and spacing floats, two byte-chunk values, and
 * nested geometry and palette messages. dynamicMethod switches on the runtime's method ordinal.
 * Depending on the ordinal, it reports the memoized initialization state, builds message info,
 * creates a new instance or a FrameHolder around the default, returns the shared default, or
 * records the initialization state.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage3 extends GeneratedMessageLite implements Stateful {
   private int bitField;
   private ByteChunk defaultValue;
   private byte memoizedInitialized;
   private float sizeX;
   private float sizeY;
   private float sizeZ;
   private float opacity;
   private ByteChunk currentValue;
   private GeometryMessage geometry;
   private PaletteMessage palette;
   private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
   private float radius;
   private float spacing;

   public SettingsMessage3() {
      ByteChunk empty = ByteChunk.EMPTY;
      // 2 is neither of the values 0 or 1 that the default branch stores once the state is known.
      this.memoizedInitialized = (byte)2;
      this.defaultValue = empty;
      // Both byte-chunk fields start as the same EMPTY chunk.
      this.currentValue = this.defaultValue;
   }

   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object other, Object arg1) {
        int method = methodToInvoke.ordinal() + 1;
      Object result;
      switch(method - 1) {
      case 0:
         result = this.memoizedInitialized;
         break;
      case 2:
         Object[] fields = new Object[]{"", "", "", "", "", "", "", "", "", "", ""};
         result = newMessageInfo(DEFAULT_INSTANCE, "", fields);
         break;
      case 3:
         result = new SettingsMessage3();
         break;
      case 4:
         result = new FrameHolder(DEFAULT_INSTANCE);
         break;
      case 5:
         result = DEFAULT_INSTANCE;
         break;
      default:
         this.memoizedInitialized = other == null ? (byte)0 : (byte)1;
         result = null;
      }

      return result;
   }

   static {
      // Registers the default instance when the class loads, so the protobuf runtime can look it
      // up by class.
      GeneratedMessageLite.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
   }
}

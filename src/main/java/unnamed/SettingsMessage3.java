package unnamed;

public final class SettingsMessage3 extends hs00 implements Stateful {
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
      this.memoizedInitialized = (byte)2;
      this.defaultValue = empty;
      this.currentValue = this.defaultValue;
   }

   @Override
   public final Object o(int method, hs00 other) {
      Object result;
      switch(method - 1) {
      case 0:
         result = this.memoizedInitialized;
         break;
      case 2:
         Object[] fields = new Object[]{"", "", "", "", "", "", "", "", "", "", ""};
         result = new tt00(DEFAULT_INSTANCE, "", fields);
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
      hs00.k(SettingsMessage3.class, DEFAULT_INSTANCE);
   }
}

/*
 * Builds a fixed set of parameter constants once, in the static initializer. It makes field, map
 * and float parameter sets for 16- and 32-byte key sizes, plus three TypeParams, each created from
 * a kind and a size. Each builder has its sizes and variant set before build is called. Any
 * exception during setup is passed to SessionUtils.rethrowUnchecked or else wrapped in
 * ExceptionInInitializerError, so the class fails to initialize rather than leaving constants
 * null.
 */
package unnamed;

public final class SerializationConfig {
  /**
   * LEGACY_DEFAULT is assigned the same object as BYTES_TYPE, not a separate instance.
   */
  @Deprecated public static final TypeParams LEGACY_DEFAULT;

  public static final TypeParams STRING_TYPE;
  public static final TypeParams KEY_TYPE;
  public static final TypeParams BYTES_TYPE;
  public static final MapParams FIXED16_MAP;
  public static final MapParams FIXED32_MAP;
  public static final FieldParams FIXED16_FIELD;
  public static final FieldParams FIXED32_FIELD;
  public static final FloatParams FLOAT16_TYPE;
  public static final FloatParams FLOAT32_TYPE;

  static {
    TypeParams.Kind keyKind = TypeParams.Kind.KEY;
    FloatParams.Variant floatVariant = FloatParams.Variant.STANDARD;
    FloatParams.Mode floatMode = FloatParams.Mode.DEFAULT;
    MapParams.Variant mapVariant = MapParams.Variant.STANDARD;
    FieldParams.Variant fieldVariant = FieldParams.Variant.STANDARD;
    try {
      // Field builders call initSizes before the key size is set and setDefaults after it. Both
      // field builders follow this order.
      FieldParams.Builder fixed16Field = FieldParams.builder();
      fixed16Field.initSizes();
      fixed16Field.setKeySizeBytes(16);
      fixed16Field.setDefaults();
      fixed16Field.variant = fieldVariant;
      FIXED16_FIELD = fixed16Field.build();

      FieldParams.Builder fixed32Field = FieldParams.builder();
      fixed32Field.initSizes();
      fixed32Field.setKeySizeBytes(32);
      fixed32Field.setDefaults();
      fixed32Field.variant = fieldVariant;
      FIXED32_FIELD = fixed32Field.build();

      // Map builders set key and IV sizes but do not call initSizes.
      MapParams.Builder fixed16Map = MapParams.builder();
      fixed16Map.setKeySizeBytes(16);
      fixed16Map.setIvSizeBytes(16);
      fixed16Map.setDefaults();
      fixed16Map.variant = mapVariant;
      FIXED16_MAP = fixed16Map.build();

      // FIXED32_MAP uses a 32-byte key and a 16-byte IV.
      MapParams.Builder fixed32Map = MapParams.builder();
      fixed32Map.setKeySizeBytes(32);
      fixed32Map.setIvSizeBytes(16);
      fixed32Map.setDefaults();
      fixed32Map.variant = mapVariant;
      FIXED32_MAP = fixed32Map.build();

      // The two float sets differ in key and tag size, listed as key, MAC key, tag and IV.
      // FLOAT16_TYPE uses 16, 32, 16 and 16, while FLOAT32_TYPE uses 32, 32, 32 and 16.
      FloatParams.Builder float16 = FloatParams.builder();
      float16.setKeySizeBytes(16);
      float16.setMacKeySizeBytes(32);
      float16.setTagSizeBytes(16);
      float16.setIvSizeBytes(16);
      float16.mode = floatMode;
      float16.variant = floatVariant;
      FLOAT16_TYPE = float16.build();

      FloatParams.Builder float32 = FloatParams.builder();
      float32.setKeySizeBytes(32);
      float32.setMacKeySizeBytes(32);
      float32.setTagSizeBytes(32);
      float32.setIvSizeBytes(16);
      float32.mode = floatMode;
      float32.variant = floatVariant;
      FLOAT32_TYPE = float32.build();

      new ChannelParams(ChannelParams.Variant.STANDARD);
      new StreamParams(StreamParams.Variant.STANDARD);

      STRING_TYPE = TypeParams.create(TypeParams.Kind.STRING, 12);
      // KEY_TYPE and BYTES_TYPE share the KEY kind and differ only in size, 12 versus 8.
      KEY_TYPE = TypeParams.create(keyKind, 12);
      BYTES_TYPE = TypeParams.create(keyKind, 8);
      LEGACY_DEFAULT = BYTES_TYPE;
    } catch (Exception e) {
      // If rethrowUnchecked returns normally, the wrapping error still makes class initialization
      // fail.
      SessionUtils.rethrowUnchecked(e);
      throw new ExceptionInInitializerError(e);
    }
  }
}

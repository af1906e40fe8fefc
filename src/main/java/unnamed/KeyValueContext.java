/*
 * Immutable holder that groups an encoder, the value it applies to and the encode options, typed
 * so that the encoder and the value share DataType.
 */
package unnamed;

public final class KeyValueContext<DataType> {
   public final DataEncoder<DataType> key;
   public final DataType value;
   public final EncodeOptions context;

   public KeyValueContext(DataEncoder<DataType> key, DataType value, EncodeOptions context) {
      this.key = key;
      this.value = value;
      this.context = context;
   }
}

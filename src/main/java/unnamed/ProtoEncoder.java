/*
 * Encoder singleton whose static initialiser registers a Shape encoder configuration with field
 * number 1 when the class loads.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ProtoEncoder implements ResultTransformer {
   public static final ProtoEncoder INSTANCE = new ProtoEncoder();

   static {
      Registrar.register(EncoderConfig.of(Shape.class, new FieldEncoder(1)));
   }

   @Override
   public final void encode(Object o, Object output) throws IOException {
      // Both arguments are only cast; nothing is written to the writer, and the method ends by
      // throwing.
      ShapeMessage message = (ShapeMessage)o;
      ValueWriter writer = (ValueWriter)output;
      throw null;
   }
}

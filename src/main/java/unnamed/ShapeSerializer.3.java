/*
 * Registers a serializer for Compose Shape when this class initializes. Reading INSTANCE is enough
 * to trigger that registration.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ShapeSerializer implements ResultTransformer {
  public static final ShapeSerializer INSTANCE = new ShapeSerializer();

  static {
    Class<Shape> shapeClass = Shape.class;
    // The inner serializer is built from a NumberedProperty(1) and wrapped by ImminentSizeChecker
    // with 2, and the result is registered under Shape.class.
    SerializerRegistry.register(
        SerializerFactory.create(
            Shape.class, ImminentSizeChecker.wrap(SerializerFactory.create(
                shapeClass, new NumberedProperty(1)), 2)));
  }

  @Override
  public final void serialize(Object value, Object writer) throws IOException {
    throw null;
  }
}

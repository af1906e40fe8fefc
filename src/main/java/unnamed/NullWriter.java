/*
 * Singleton serializer for shape values. Its static initializer registers with Registry a binding
 * for the Shape class, built from a nested ProtoTypes binding that has a ProtoMapper, tagged
 * through ProtoWrapper.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class NullWriter implements Serializer2 {
  public static final NullWriter INSTANCE = new NullWriter();

  static {
    Class<Shape> shapeClass = Shape.class;
    Registry.register(ProtoTypes.bind(
        Shape.class,
        ProtoWrapper.tag(
            ProtoTypes.bind(
                shapeClass,
                new ProtoMapper(
                    1
                )
            ),
            2
        )
    ));
  }

  @Override
  public final void write(final Object data, final Object dataWriter) throws IOException {
    final ShapeValue value = (ShapeValue) data;
    final DataWriter writer = (DataWriter) dataWriter;
    throw null;
  }
}

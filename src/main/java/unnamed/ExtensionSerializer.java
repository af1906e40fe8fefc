/*
 * Registers a nested mapping for Circle once, when the class loads, and exposes a single shared
 * INSTANCE whose write casts its arguments to Shape and ValueWriter.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ExtensionSerializer implements ResultTransformer {
  public static final ExtensionSerializer INSTANCE = new ExtensionSerializer();

  static {
    Class<Circle> circleClass = Circle.class;
    Class<Circle> circleClass2 = Circle.class;
    // The mapping is built inside out: SchemaFactory(1) wrapped by MessageMapper, then FieldMapper
    // with 2, then with 3, and only the outermost map is registered.
    Registrar.register(MessageMapper.build(
      Circle.class,
      FieldMapper.build(
        MessageMapper.build(
          circleClass2,
          FieldMapper.build(
            MessageMapper.build(
              circleClass, new SchemaFactory(1)
            ), 2
          )
        ), 3
      )
    ));
  }

  @Override
  public final void write(Object o, Object o1) throws IOException {
    Shape value = (Shape) o;
    ValueWriter out = (ValueWriter) o1;
    throw null;
  }
}

/*
 * Encoder singleton whose static block registers a nested binding with Registrar. The binding is
 * built from tag index 1, wrapped with tag 2 and then tag 3, and each level is bound to Shape.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ShapeSerializer implements ResultTransformer {
    /**
     * INSTANCE is assigned before the static block runs, because static initializers execute in
     * textual order.
     */
    public static final ShapeSerializer INSTANCE = new ShapeSerializer();

    static {
        Class<Shape> cls = Shape.class;
        Class<Shape> cls2 = Shape.class;
        Class<Shape> cls3 = Shape.class;
        Registrar.register(ClassBinding.bind(cls3, TaggedValue.wrap(ClassBinding.bind(cls, TaggedValue.wrap(ClassBinding.bind(cls2, new TagIndex(1)), 2)), 3)));
    }

    @Override
    public final void write(Object value, Object writer) throws IOException {
        EncodableValue encodableValue = (EncodableValue) value;
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}

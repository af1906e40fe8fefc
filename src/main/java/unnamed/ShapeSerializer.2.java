/*
 * Writer for Shape values that registers three nested bindings for Shape on class initialization.
 * The innermost is built from ValueFactory(1), and field maps 2 and 3 are wrapped around it.
 * INSTANCE is the shared object.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ShapeSerializer implements ResultTransformer {
    public static final ShapeSerializer INSTANCE = new ShapeSerializer();

    static {
        Registrar.register(MessageBindingBuilder.bind(Shape.class,
                FieldMapper.map(MessageBindingBuilder.bind(Shape.class,
                FieldMapper.map(MessageBindingBuilder.bind(Shape.class, new ValueFactory(1)), 2)), 3)));
    }

    @Override
    public final void write(Object value, Object valueWriter) throws IOException {
        ShapeMessage shape = (ShapeMessage) value;
        ValueWriter writer = (ValueWriter) valueWriter;

        throw null;
    }
}

/*
 * Registers a field layout for the Shape class when the class loads, and exposes one shared
 * instance as a result transformer.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class NoOpSerializer implements ResultTransformer {
    public static final NoOpSerializer INSTANCE = new NoOpSerializer();

    static {
        Class<Shape> cls = Shape.class;
        Class<Shape> cls2 = Shape.class;
        Class<Shape> cls3 = Shape.class;
        // The innermost builder starts with a tag encoder for field 1, and each outer level wraps
        // the one inside it with the next field number: 2, then 3, then 4.
        Registrar.register(FieldBuilder.forClass(Shape.class, FieldNumbering.withNumber(FieldBuilder.forClass(cls3, FieldNumbering.withNumber(FieldBuilder.forClass(cls2, FieldNumbering.withNumber(FieldBuilder.forClass(cls, new TagEncoder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        EmptyPlaceholder placeholder = (EmptyPlaceholder) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}

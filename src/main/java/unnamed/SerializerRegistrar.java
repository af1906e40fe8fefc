/*
 * Singleton whose class loading registers a binding for Shape that nests Shape bindings at field
 * indices 4, 3 and 2 around an innermost tag 1.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class SerializerRegistrar implements ResultTransformer {
    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    static {
        Class<Shape> innerType = Shape.class;
        Class<Shape> middleType = Shape.class;
        Class<Shape> outerType = Shape.class;
        // This runs once, on first use of the class such as a read of INSTANCE, so the
        // registration exists before any transform call.
        Registrar.register(ClassBinding.bind(Shape.class, FieldIndex.at(ClassBinding.bind(outerType, FieldIndex.at(ClassBinding.bind(middleType, FieldIndex.at(ClassBinding.bind(innerType, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void transform(Object obj, Object obj2) throws IOException {
        RecordEntry entry = (RecordEntry) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}

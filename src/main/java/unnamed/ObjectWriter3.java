/*
 * Singleton ResultTransformer whose class initializer registers a nested Shape type binding with
 * the SchemaRegistry.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ObjectWriter3 implements ResultTransformer {
    public static final ObjectWriter3 INSTANCE = new ObjectWriter3();

    static {
        Class<Shape> cls = Shape.class;
        Class<Shape> cls1 = Shape.class;
        // Shape is bound with IntTag 1, wrapped with tag 2 and bound again, then wrapped with tag
        // 3 and bound once more. Registration runs once, at class initialization.
        SchemaRegistry.register(TypeBinding.bind(Shape.class, TagNumbers.tagged(TypeBinding.bind(cls1, TagNumbers.tagged(TypeBinding.bind(cls, new IntTag(1)), 2)), 3)));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        EncodedRecord value = (EncodedRecord) obj;
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}

/*
 * Singleton Serializer2 whose static initializer registers one Shape mapping with Registry when
 * the class loads. The mapping is built by nesting ShapeTypeMap.a and ShapeBinding.a around a
 * ShapeFactory; the innermost call runs first, so the arguments 1 to 4 are applied in increasing
 * order.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ProtoRegistrySerializer implements Serializer2 {
    public final static ProtoRegistrySerializer instance = new ProtoRegistrySerializer();

    static {
        Registry.a(ShapeTypeMap.a(Shape.class, ShapeBinding.a(ShapeTypeMap.a(Shape.class, ShapeBinding.a(ShapeTypeMap.a(Shape.class, ShapeBinding.a(ShapeTypeMap.a(Shape.class, new ShapeFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ShapeValue shape = (ShapeValue) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        throw null;
    }
}

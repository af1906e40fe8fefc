/*
 * Declares a singleton ResultTransformer whose class initializer registers a nested Shape binding
 * through Registrar.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ProtoEncoder6 implements ResultTransformer {

    public static final ProtoEncoder6 INSTANCE = new ProtoEncoder6();

    static {
        // Built inside out: Shape bound with a TagHolder of 1, wrapped with 2, bound to Shape
        // again, wrapped with 3, bound once more and then registered.
        Registrar.register(
                TypeBinding.of(
                        Shape.class,
                        TagWrapper.wrap(
                                TypeBinding.of(
                                        Shape.class,
                                        TagWrapper.wrap(TypeBinding.of(Shape.class, new TagHolder(1)), 2)),
                                3)));
    }

    @Override
    public final void encode(Object value, Object obj) throws IOException {
        ShapeMessage message = (ShapeMessage) value;
        ValueWriter valueEncoderContext = (ValueWriter) obj;
        throw null;
    }
}

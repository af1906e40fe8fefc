/*
 * Singleton ResultTransformer for DescriptorSource values. Its static block registers a Shape
 * message descriptor that wraps an annotation spec, which in turn nests another Shape descriptor
 * carrying an IntAnnotation.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class DescriptorEncoder implements ResultTransformer {
    public static final DescriptorEncoder INSTANCE = new DescriptorEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DescriptorSource descriptorSource = (DescriptorSource) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }

    static {
        Class<Shape> shapeClass = Shape.class;
        Registrar.register(MessageDescriptor.of(Shape.class,
                AnnotationSpec.of(MessageDescriptor.of(shapeClass, new IntAnnotation(1)), 2)));
    }
}

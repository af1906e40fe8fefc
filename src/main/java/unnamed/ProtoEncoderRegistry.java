/*
 * Singleton ResultTransformer whose class initializer registers a nested tag annotation for Shape
 * once, when the class is loaded.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ProtoEncoderRegistry implements ResultTransformer {
    public static final ProtoEncoderRegistry INSTANCE = new ProtoEncoderRegistry();

    static {
        // Wraps the Shape tag five levels deep: ProtoTag(1) is innermost, then tags 2, 3, 4 and 5
        // outward. Only the outermost pair is passed to Registrar.register.
        Registrar.register(AnnotationPair.of(Shape.class,
                TagWrapper.wrap(AnnotationPair.of(Shape.class,
                        TagWrapper.wrap(AnnotationPair.of(Shape.class,
                                TagWrapper.wrap(AnnotationPair.of(Shape.class,
                                        TagWrapper.wrap(AnnotationPair.of(Shape.class, new ProtoTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object input, Object input2) throws IOException {
        UnsupportedIdentity identity = (UnsupportedIdentity) input;
        ValueWriter writer = (ValueWriter) input2;
        throw null;
    }
}

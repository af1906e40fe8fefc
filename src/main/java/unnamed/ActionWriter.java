/*
 * A singleton ResultTransformer whose class initializer registers one field specification for
 * Shape. That specification nests four Shape-typed specs, tagged 1 for the innermost through 4 for
 * the outermost.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ActionWriter implements ResultTransformer {

    public static final ActionWriter INSTANCE = new ActionWriter();

    static {
        Class<Shape> innerType = Shape.class;
        Class<Shape> middleType = Shape.class;
        Class<Shape> outerType = Shape.class;
        // Registration runs once, when the class is first loaded, for example on the first access
        // to INSTANCE.
        Registrar.register(FieldSpec.of(Shape.class, TagChain.with(FieldSpec.of(outerType, TagChain.with(FieldSpec.of(middleType, TagChain.with(FieldSpec.of(innerType, new ProtoTag(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ResultTransformer
    public final void encode(Object record, Object writer) throws IOException {
        RecordMessage message = (RecordMessage) record;
        ValueWriter valueWriter = (ValueWriter) writer;
        throw null;
    }
}

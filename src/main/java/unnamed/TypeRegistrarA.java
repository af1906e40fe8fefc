/*
 * Singleton holder whose class initializer registers one nested type entry for Shape with the
 * Registrar.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class TypeRegistrarA implements ResultTransformer {
    public static final TypeRegistrarA INSTANCE;

    static {
        TypeRegistrarA typeRegistrarA = new TypeRegistrarA();
        INSTANCE = typeRegistrarA;
        // INSTANCE is assigned before registering. The entry is built inside out: a
        // ConstantEncoderFactory with 3, then FieldTagger wrappers with 4 and 5.
        Registrar.register(TypeEntryBuilder.build(Shape.class, FieldTagger.tag(TypeEntryBuilder.build(Shape.class, FieldTagger.tag(TypeEntryBuilder.build(Shape.class, new ConstantEncoderFactory(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EqualityStub2 equalityStub2 = (EqualityStub2) value;
        ValueWriter valueWriter = (ValueWriter) context;
        throw null;
    }
}

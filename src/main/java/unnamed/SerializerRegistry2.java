/*
 * On class load, registers a nested chain of class maps keyed by FieldTag. The innermost map holds
 * a Factory built with 1, and each enclosing level binds the map inside it with the next number,
 * from 2 up to 7.
 */
package unnamed;

import java.io.IOException;

public final class SerializerRegistry2 implements ResultTransformer {
    public static final SerializerRegistry2 INSTANCE = new SerializerRegistry2();

    static {
        Registrar.register(TypeMapUtils.newClassMap(FieldTag.class, Binding.bind(TypeMapUtils.newClassMap(FieldTag.class, Binding.bind(TypeMapUtils.newClassMap(FieldTag.class, Binding.bind(TypeMapUtils.newClassMap(FieldTag.class, Binding.bind(TypeMapUtils.newClassMap(FieldTag.class, Binding.bind(TypeMapUtils.newClassMap(FieldTag.class, Binding.bind(TypeMapUtils.newClassMap(FieldTag.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override // unnamed.ResultTransformer
    public final void transform(Object obj, Object obj2) throws IOException {
        // The arguments are cast to EncodedValue and EncoderContext, so arguments of other types
        // fail with ClassCastException.
        EncodedValue value = (EncodedValue) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}

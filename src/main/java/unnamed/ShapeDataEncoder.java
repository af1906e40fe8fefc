/*
 * Singleton ResultTransformer for ShapeData. Its static initializer registers one ProtoField
 * descriptor chain with DescriptorRegistry when the class is loaded.
 */
package unnamed;

import java.io.IOException;

public final class ShapeDataEncoder implements ResultTransformer {
    public static final ShapeDataEncoder INSTANCE = new ShapeDataEncoder();

    static {
        Class<ProtoField> fieldClass = ProtoField.class;
        Class<ProtoField> fieldClass1 = ProtoField.class;
        Class<ProtoField> fieldClass2 = ProtoField.class;
        // The chain is built inside out: FieldNumber(1) is attached first, then each enclosing
        // attach takes withNumber 2, 3 and finally 4.
        DescriptorRegistry.register(PropertyChain.attach(ProtoField.class, NumberedProperty.withNumber(PropertyChain.attach(fieldClass2,
                NumberedProperty.withNumber(PropertyChain.attach(fieldClass1, NumberedProperty.withNumber(PropertyChain.attach(fieldClass,
                        new FieldNumber(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ResultTransformer
    public final void encode(Object obj, Object obj2) throws IOException {
        ShapeData shapeData = (ShapeData) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}

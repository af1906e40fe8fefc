/*
 * Singleton transformer whose class initializer registers a nested descriptor binding for
 * FeatureFlag with Registrar.
 */
package unnamed;

import java.io.IOException;

public final class SchemaRegistration2 implements ResultTransformer {
    /**
     * Accessing INSTANCE initializes the class and so runs the registration below first.
     */
    public static final SchemaRegistration2 INSTANCE = new SchemaRegistration2();

    static {
        Class<FeatureFlag> innerType = FeatureFlag.class;
        Class<FeatureFlag> middleType = FeatureFlag.class;
        // The binding nests from the inside out. IntConstant 1 is bound to FeatureFlag and wrapped
        // with 2, that is bound and wrapped with 3, and the result is bound a third time and
        // registered once.
        Registrar.register(DescriptorRegistry.bind(FeatureFlag.class, TagWrapper.wrap(DescriptorRegistry.bind(middleType, TagWrapper.wrap(DescriptorRegistry.bind(innerType, new IntConstant(1)), 2)), 3)));
    }

    @Override
    public final void transform(Object receiver, Object target) throws IOException {
        DescriptorAccess it = (DescriptorAccess) receiver;
        ValueWriter valueWriter = (ValueWriter) target;
        throw null;
    }
}

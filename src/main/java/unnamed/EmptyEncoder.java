/*
 * Singleton ResultTransformer whose class initialisation registers, through Registrar, a
 * FieldProperty descriptor for FeatureFlag that wraps an indexed property built from IntHolder(1)
 * and index 2.
 */
package unnamed;

import java.io.IOException;

public final class EmptyEncoder implements ResultTransformer {
    public static final EmptyEncoder INSTANCE = new EmptyEncoder();

    static {
        Class featureFlagClass = FeatureFlag.class;
        Registrar.register(FieldProperty.of(
                FeatureFlag.class,
                IndexedProperty.of(FieldProperty.of(featureFlagClass, new IntHolder(1)), 2)));
    }

    @Override
    public final void transform(Object object, Object object2) throws IOException {
        ResultSource resultSource = (ResultSource) object;
        ValueWriter valueWriter = (ValueWriter) object2;
        throw null;
    }
}

/*
 * Singleton transformer whose static block registers a binding built over FeatureFlag.class, and
 * whose encode method casts its arguments to an EncodedValue and a ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class TypeAdapterRegistry implements ResultTransformer {
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    static {
        // All six locals hold the same class object, FeatureFlag.class.
        Class<FeatureFlag> firstClass = FeatureFlag.class;
        Class<FeatureFlag> secondClass = FeatureFlag.class;
        Class<FeatureFlag> thirdClass = FeatureFlag.class;
        Class<FeatureFlag> fourthClass = FeatureFlag.class;
        Class<FeatureFlag> fifthClass = FeatureFlag.class;
        Class<FeatureFlag> sixthClass = FeatureFlag.class;
        // The binding starts from FeatureFlag bound to IntHolder(1), then each layer wraps it with
        // ArgumentAdapter using 2, 3, 4, 5, 6 and 7 in turn before binding FeatureFlag again. The
        // outermost result, wrapped with 7, is registered once when the class loads.
        Registrar.register(ClassRegistry2.bind(FeatureFlag.class,
                ArgumentAdapter.wrap(ClassRegistry2.bind(sixthClass,
                ArgumentAdapter.wrap(ClassRegistry2.bind(fifthClass,
                ArgumentAdapter.wrap(ClassRegistry2.bind(fourthClass, ArgumentAdapter.wrap(ClassRegistry2.bind(thirdClass, ArgumentAdapter.wrap(ClassRegistry2.bind(secondClass, ArgumentAdapter.wrap(ClassRegistry2.bind(firstClass, new IntHolder(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    @Override
    public final void encode(Object featureFlag, Object jsonWriter) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        EncodedValue encodedFeatureFlag = (EncodedValue) featureFlag;
        ValueWriter jsonValue = (ValueWriter) jsonWriter;
        throw null;
    }
}

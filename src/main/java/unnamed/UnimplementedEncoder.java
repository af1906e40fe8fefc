/*
 * Loading the class registers FeatureFlag with an IntHolder of 1; encode casts its two arguments
 * and then executes throw null, which raises NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class UnimplementedEncoder implements ResultTransformer {

    public static final UnimplementedEncoder INSTANCE = new UnimplementedEncoder();

    static {
        Registrar.register(ClassRegistry2.create(FeatureFlag.class, new IntHolder(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EmptyHolder7 message = (EmptyHolder7) obj;
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}

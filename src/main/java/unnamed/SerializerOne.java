/*
 * Singleton encoder for tm30 values. When the class is first initialized, it registers with
 * Registrar a nested fg10/qu10 structure for hd10, built with the arguments 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class SerializerOne implements ResultTransformer {
    public static final SerializerOne instance;

    static {
        instance = new SerializerOne();
        Class<hd10> cls = hd10.class;
        // Registration happens once, when the class is initialized, so it runs the first time
        // `instance` is accessed.
        Registrar.a(fg10.a(cls, qu10.a(fg10.a(cls, qu10.a(fg10.a(cls, new e410(1)), 2)), 3)));
    }

    // Checks the argument types, then always fails.
    @Override // unnamed.ResultTransformer
    public final void encode(Object obj, Object obj2) throws IOException {
        tm30 value = (tm30) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}

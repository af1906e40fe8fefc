/*
 * Shared clo instance held in a; its static block runs once at class load and passes ot20.a a
 * value built from hd10.class, an e410(1) and 2.
 */
package unnamed;

import java.io.IOException;

public final class wi20 implements clo {
    public static final wi20 a = new wi20();

    static {
        Class<hd10> annotationType = hd10.class;
        ot20.a(fg10.a(hd10.class, qu10.a(fg10.a(annotationType, new e410(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        dc30 result = (dc30) value;
        dlo encoderContext = (dlo) context;
        throw null;
    }
}

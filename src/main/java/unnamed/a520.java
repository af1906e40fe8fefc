/*
 * Shared singleton. Its static block runs once at class initialization, after the instance is
 * created, and passes nested fg10 and qu10 values built over hd10 to ot20.a.
 */
package unnamed;

import java.io.IOException;

public final class a520
implements clo {
    public static final a520 a = new a520();

    static {
        ot20.a(fg10.a(hd10.class, qu10.a(fg10.a(hd10.class, qu10.a(fg10.a(hd10.class, new e410(1)), 2)), 3)));
    }

    @Override
    public final void a(Object object, Object context) throws IOException {
        uv20 value = (uv20)object;
        dlo encoderContext = (dlo)context;
        throw null;
    }
}

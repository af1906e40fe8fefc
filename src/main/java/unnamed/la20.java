/*
 * Singleton implementing clo. Its static initializer passes ot20.a a nested chain that wraps
 * e410(1) in fg10.a with hd10.class four times, with qu10.a adding 2, 3 and 4 between them.
 */
package unnamed;

import java.io.IOException;

public final class la20 implements clo {
    public static final la20 a = new la20();

    static {
        Class<hd10> innerType = hd10.class;
        Class<hd10> middleType = hd10.class;
        Class<hd10> outerType = hd10.class;
        ot20.a(fg10.a(hd10.class, qu10.a(fg10.a(outerType, qu10.a(fg10.a(middleType, qu10.a(fg10.a(innerType,
                new e410(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        r130 item = (r130) value;
        dlo context = (dlo) encoderContext;
        throw null;
    }
}

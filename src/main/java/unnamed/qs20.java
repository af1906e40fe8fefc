/*
 * Singleton clo implementation; its static block passes a value built from hd10.class through
 * fg10, e410, qu10 and ot20 once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class qs20 implements clo {
    public static final qs20 a = new qs20();

    static {
        Class<hd10> type = hd10.class;
        ot20.a(fg10.a(hd10.class, qu10.a(fg10.a(type, new e410(1)), 2)));
    }

    @Override
    public final void a(Object o, Object o1) throws IOException {
        nm30 value = (nm30) o;
        dlo context = (dlo) o1;
        throw null;
    }
}

/*
 * Singleton implementation of clo. Class initialization builds a five-level nesting over
 * hd10.class, numbered 1 to 5 from the innermost e410 outward, and passes it to ot20.a.
 */
package unnamed;

import java.io.IOException;

public final class sl20 implements clo {
    public static final sl20 a;
    
    static {
        a = new sl20();
        ot20.a(fg10.a(hd10.class, qu10.a(fg10.a(hd10.class, qu10.a(fg10.a(hd10.class, qu10.a(fg10.a(hd10.class, qu10.a(fg10.a(hd10.class, new e410(1)), 2)), 3)), 4)), 5)));
    }
    
    @Override
    public final void a(final Object o, final Object o2) throws IOException {
        final ue30 value = (ue30)o;
        final dlo context = (dlo)o2;
        throw null;
    }
}

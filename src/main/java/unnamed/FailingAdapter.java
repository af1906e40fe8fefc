/*
 * Provides one shared clo instance whose a method casts its arguments to q840 and dlo, then
 * throws. Loading the class also runs ot20.a on nested objects built from j220 and g120.
 */
package unnamed;

import java.io.IOException;

public final class FailingAdapter implements clo {

    public static final FailingAdapter INSTANCE = new FailingAdapter();

    static {
        ot20.a(t220.a(j220.class, be20.a(t220.a(j220.class, be20.a(t220.a(j220.class, new g120(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object value) throws IOException {
        q840 request = (q840) obj;
        dlo result = (dlo) value;
        // Not supported: always fails.
        throw null;
    }
}

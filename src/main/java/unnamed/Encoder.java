/*
 * Exposes one shared instance as INSTANCE. INSTANCE is assigned first, in textual order, and then
 * the static block passes a value built from j220 and g120 to ot20.
 */
package unnamed;

import java.io.IOException;

public final class Encoder implements clo {

    public static final Encoder INSTANCE = new Encoder();

    static {
        Class<j220> annotationType = j220.class;
        ot20.a(t220.a(j220.class, be20.a(t220.a(annotationType, new g120(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        o540 message = (o540) obj;
        dlo context = (dlo) obj2;
        throw null;
    }
}

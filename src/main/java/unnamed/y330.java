/*
 * Shared encoder instance for g540 values; its static block runs once at class load, nesting
 * t220.a and be20.a calls around new g120(1) with 2, 3 and 4.
 */
package unnamed;

import java.io.IOException;

public final class y330 implements clo {
    public static final y330 a = new y330();

    static {
        ot20.a(t220.a(j220.class, be20.a(t220.a(j220.class, be20.a(t220.a(j220.class, be20.a(t220.a(j220.class, new g120(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        g540 message = (g540) value;
        dlo encoderContext = (dlo) context;
        throw null;
    }
}

/*
 * Singleton encoder for cj40. Its static initializer, run once at class load, passes ot20.a a
 * value built from hg20.class through mnj.a, nt20.a and ie20.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link cj40}
 */
public final class StubEncoder implements clo {
    public static final StubEncoder INSTANCE = new StubEncoder();

    @Override
    public final void a(Object o, Object o1) throws IOException {
        cj40 pushTransportMatchValues = (cj40) o;
        dlo objectEncoderContext = (dlo) o1;
        throw null;
    }

    static {
        Class<hg20> type = hg20.class;
        ot20.a(mnj.a(hg20.class, nt20.a(mnj.a(type, new ie20(1)), 2)));
    }
}

/*
 * Singleton implementing clo. Its static initializer runs once, at class load, and passes
 * hg20.class through mnj.a, nt20.a and ot20.a.
 */
package unnamed;

import java.io.IOException;

public final class ProtoWriter2 implements clo {
    public static final ProtoWriter2 INSTANCE = new ProtoWriter2();

    static {
        Class<hg20> type = hg20.class;
        ot20.a(mnj.a(hg20.class, nt20.a(mnj.a(type, new ie20(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        throw null;
    }
}

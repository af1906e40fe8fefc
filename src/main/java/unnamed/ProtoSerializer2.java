/*
 * Serializer singleton whose static initializer passes to ot20.a a value built by nesting mnj.a
 * over hg20 four times around ie20(1). nt20.a receives 2, 3 and 4, from the inside out.
 */
package unnamed;

import java.io.IOException;

public final class ProtoSerializer2 implements clo {
    public static final ProtoSerializer2 INSTANCE = new ProtoSerializer2();

    static {
        ot20.a(mnj.a(hg20.class, nt20.a(mnj.a(hg20.class, nt20.a(mnj.a(hg20.class, nt20.a(mnj.a(hg20.class, new ie20(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        bd40 message = (bd40) obj;
        dlo writer = (dlo) obj2;
        throw null;
    }
}

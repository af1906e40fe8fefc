/*
 * Contract of a context holder that is read and changed through io.sentry protocol types: tags,
 * extras, attributes, level, session, queued nt3 items, event processors and feature flags, plus
 * operations to clear and clone it.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public interface wii {
    u9t A(rfs.b action);

    void B(io.sentry.protocol.u value);

    io.sentry.protocol.d C();

    void D(String value);

    bji E();

    void F(iji value);

    void G(i6t value);

    List<String> H();

    nzp I(rfs.a action);

    String J();

    void K(nzp value);

    nzp L();

    List<sd2> M();

    io.sentry.protocol.p a();

    void clear();

    /**
     * clone is declared to return wii rather than Object, so callers can use the result without a
     * cast.
     */
    wii clone();

    void d(io.sentry.protocol.f0 value);

    gji e();

    void f(nt3 value, m7i hint);

    /**
     * Takes a throwable together with an r6v span and a name.
     */
    void g(Throwable throwable, r6v span, String name);

    Map<String, s4t> getAttributes();

    Map<String, Object> getExtras();

    q6t getLevel();

    u9t getSession();

    Map<String, String> getTags();

    iji h();

    io.sentry.protocol.h i();

    u9t j();

    i7t k();

    io.sentry.protocol.u o();

    void p(String value);

    rfs.d q();

    void r(io.sentry.protocol.u value);

    Queue<nt3> s();

    void setTag(String value);

    void t();

    io.sentry.featureflags.b u();

    io.sentry.protocol.f0 v();

    void w(rfs.c action);

    List<nsf> x();

    List<io.sentry.internal.eventprocessor.a> y();

    String z();
}

/*
 * Adapts the hl30 interface onto a he20 service. Calls that send data (a, c, d, f, h) wrap their
 * arguments in a task object and hand it to service.c. Queries (b, e, g, zzl) return the service's
 * answer directly. The four zz string getters each create a b020 receiver, pass it to service.c
 * inside a task, and then read the result back from that receiver with V.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBinder implements hl30 {
    public final he20 service;

    public AppMeasurementBinder(final he20 service) {
        this.service = service;
    }

    @Override
    public final void a(final String s, final String s2, final Bundle bundle) {
        this.service.c(new zb20(this.service, s, s2, bundle, true));
    }

    @Override
    public final List b(final String s, final String s2) {
        return this.service.f(s, s2);
    }

    @Override
    public final void c(final String s) {
        this.service.c(new d720(this.service, s));
    }

    @Override
    public final void d(final String s) {
        this.service.c(new z620(this.service, s));
    }

    @Override
    public final int e(final String s) {
        return this.service.b(s);
    }

    @Override
    public final void f(final Bundle bundle) {
        this.service.c(new u420(this.service, bundle));
    }

    @Override
    public final Map g(final String s, final String s2, final boolean b) {
        return this.service.a(s, s2, b);
    }

    @Override
    public final void h(final String s, final String s2, final Bundle bundle) {
        this.service.c(new z420(this.service, s, s2, bundle));
    }

    @Override
    public final String zzh() {
        final b020 receiver = new b020();
        this.service.c(new p820(this.service, receiver));
        // The receiver is created before the task so the task can be given it, and the value
        // returned is what V(500) yields from it.
        return receiver.V(500L);
    }

    @Override
    public final String zzi() {
        final b020 receiver = new b020();
        this.service.c(new w820(this.service, receiver));
        return receiver.V(500L);
    }

    @Override
    public final String zzj() {
        final b020 receiver = new b020();
        this.service.c(new c820(this.service, receiver));
        // This getter passes 50 to V, where the other three string getters pass 500.
        return receiver.V(50L);
    }

    @Override
    public final String zzk() {
        final b020 receiver = new b020();
        this.service.c(new w720(this.service, receiver));
        return receiver.V(500L);
    }

    @Override
    public final long zzl() {
        return this.service.g();
    }
}

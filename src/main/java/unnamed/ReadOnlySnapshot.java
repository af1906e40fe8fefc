/*
 * Snapshot that allows reads only: n always throws, and u opens a nested s7m whose read observer
 * combines the given one with this snapshot's e. Field f counts holders from 1; k adds one, and l
 * removes one and calls a() when it reaches zero. c gives up the snapshot's own count before the
 * superclass handling, and only when c is not already set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot
    extends y2v {

    public final Function1<Object, Unit> e;
    public int f;

    @Override
    public final void c() {
        // Checking c first stops a repeated call from decrementing f twice.
        if (!this.c) {
            l();
            super.c();
        }
    }

    @Override
    public final Function1 e() {
        return this.e;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final void k() {
        this.f++;
    }

    @Override
    public final void l() {
        if (--this.f == 0) {
            a();
        }
    }

    @Override
    public final void m() {

    }

    @Override
    public final void n(qcv stateObject) {
        i3v invalidIds = l3v.a;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final y2v u(Function1<Object, Unit> readObserver) {
        l3v.c(this);
        return new s7m(this.b_3,
                                                     this.a,
                               l3v.k(readObserver,
                                                                        this.e,

                                                         true),
                                                     this);
    }

    @Override
    public final Function1<Object, Unit> i() {
        return null;
    }

    public ReadOnlySnapshot(long id, f3v invalid, Function1<Object, Unit> readObserver) {

        super(id, invalid);
        this.e = readObserver;
        this.f = 1;
    }
}

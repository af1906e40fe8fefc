package unnamed;

public final class ReadOnlySnapshot
    extends y2v {

    public final bbh<Object, jvx> e;
    /**
     * Reference count starting at 1. k() adds one, and l() removes one and calls a() when the
     * count reaches 0.
     */
    public int f;

    @Override
    public final void c() {
        // Skipped once c is set; otherwise this snapshot's own reference is released before
        // super.c().
        if (!this.c) {
            l();
            super.c();
        }
    }

    @Override
    public final bbh e() {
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

    /**
     * Every write attempt throws.
     */
    @Override
    public final void n(qcv stateObject) {
        i3v invalidIds = l3v.a;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final y2v u(bbh<Object, jvx> readObserver) {
        // The nested snapshot combines readObserver with this snapshot's own observer.
        l3v.c(this);
        return new s7m(this.b_3,
                                                     this.a,
                               l3v.k(readObserver,
                                                                        this.e,

                                                         true),
                                                     this);
    }

    @Override
    public final bbh<Object, jvx> i() {
        return null;
    }

    public ReadOnlySnapshot(long id, f3v invalid, bbh<Object, jvx> readObserver) {

        super(id, invalid);
        this.e = readObserver;
        this.f = 1;
    }
}

/*
 * Forwards scroll deltas to zis. a stores source in j first, then sends the delta to the nested
 * scroller b when b exists and a.b() or a.e() holds, otherwise to c; b always passes source 1.
 */
package unnamed;

public final class wis implements c8m {
    public final zis a;

    public wis(zis a) {
        this.a = a;
    }

    @Override
    public final long a(int source, long delta) {
        zis logic = this.a;
        logic.j = source;
        ruo nestedScroller = logic.b;
        if (nestedScroller != null && (logic.a.b() || logic.a.e())) {
            return nestedScroller.b(delta, logic.j, logic.m);
        }
        return logic.c(logic.k, delta, source);
    }

    @Override
    public final long b(long delta) {
        zis logic = this.a;
        return logic.c(logic.k, delta, 1);
    }
}

/*
 * Subclass of k51 whose c returns 9 and whose g returns a copy built through the k51 copy
 * constructor.
 */
package unnamed;

public final class a51 extends k51 {
    @Override
    public final int c() {
        return 9;
    }

    @Override
    public final xqo g() {
        return new a51(this);
    }

    public a51() {
    }

    public a51(k51 other) {
        super(other);
    }

    public a51(l51 source) {
        super(source);
    }
}

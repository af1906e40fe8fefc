/*
 * toASN1Primitive wraps a y1 vector, which holds extensions only when they are non-null, in a new
 * fud.
 */
package unnamed;

public final class SequenceHolder2 extends t2 {
    public z2 extensions;

    @Override
    public final g3 toASN1Primitive() {
        y1 vector = new y1();
        if (this.extensions != null) {
            vector.a(this.extensions);
        }
        return new fud(vector);
    }
}

/*
 * Converts to a primitive by adding second and then first to a y1 vector, and wrapping that vector
 * in fud.
 */
package unnamed;

public final class OriginatorInfo extends t2 {
    public p2 first;
    public z2 second;

    @Override
    public final g3 toASN1Primitive() {
        y1 vector = new y1();
        vector.a(this.second);
        vector.a(this.first);
        return new fud(vector);
    }
}

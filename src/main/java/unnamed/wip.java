package unnamed;

/**
 * Only c, e and g have empty defaults. Implementers must supply a, b, d, f and h.
 */
@ile
public interface wip {
    void a();

    void b(gkw previous, gkw current);

    default void c() {
    }

    void d();

    default void e(gkw value, zmo mapping, ylw layout, xew transform, zpq rect, zpq otherRect) {
    }

    void f(gkw value, rzi options, wew editListener, qck actionListener);

    default void g(zpq rect) {
    }

    void h();
}

/*
 * Interface of five void methods, two int getters and a w9t getter, with a nested callback
 * interface a whose five methods all default to doing nothing.
 */
package unnamed;

public interface bbt {
    void a();

    void b();

    void c();

    w9t d();

    int e();

    void f();

    int g();

    void h();

    interface a {
        default void a() {}

        default void b() {}

        default void c() {}

        default void d(grj grj) {}

        default void onCaptureProcessProgressed(int progress) {}
    }
}

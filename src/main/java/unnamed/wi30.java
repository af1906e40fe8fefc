/*
 * Immutable record of eleven values copied from a zh30 builder at construction; later changes to
 * the builder's fields do not reach it, and the boxed Boolean and Integer fields can hold null.
 */
package unnamed;

public final class wi30 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final ep40 e;
    public final String f;
    public final Boolean g;
    public final Boolean h;
    public final Boolean i;
    public final Integer j;
    public final Integer k;

    public wi30(zh30 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.j;
        this.k = builder.k;
    }
}

/*
 * Kotlin function type taking seven typed arguments and returning R.
 */
package unnamed;

import kotlin.Function;

public abstract interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends Function<R> {

  public abstract R invoke(P1 p0, P2 p1, P3 p2, P4 p3, P5 p4, P6 p5, P7 p6);
}

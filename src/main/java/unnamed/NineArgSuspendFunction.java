/*
 * Interface typing a function of nine parameter types returning R; it declares no methods.
 */
package unnamed;

import kotlin.Function;

public interface NineArgSuspendFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
}

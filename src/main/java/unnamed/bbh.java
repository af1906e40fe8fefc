/*
 * Generic one-argument function type that extends Kotlin's Function marker.
 */
package unnamed;

import kotlin.Function;

public interface bbh<P1, R> extends Function<R> {
    R invoke(P1 p1);
}

/*
 * Zero-argument Kotlin function type that produces a value of type R.
 */
package unnamed;

import kotlin.Function;

public interface ThunkCallback<R> extends Function<R> {
    R invoke();
}

/*
 * Builds a String array of the requested size, for example for Stream.toArray.
 */
package unnamed;

import java.util.function.IntFunction;

public final class StringArrayFactory10 implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int size) {
        return new String[size];
    }
}

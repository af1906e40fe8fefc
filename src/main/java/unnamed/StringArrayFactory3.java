/*
 * IntFunction that returns a new String array of length n, as used for toArray generators; a
 * negative n throws NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class StringArrayFactory3 implements IntFunction {
    @Override
    public final Object apply(final int n) {
        // Static read that triggers initialization of CTClientDataImpl.
        final int classInit = CTClientDataImpl.a;
        return new String[n];
    }
}

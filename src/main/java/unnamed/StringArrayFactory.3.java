/*
 * An IntFunction that returns a new String array of the requested length, fitting
 * Collection.toArray(IntFunction).
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        int i2 = CTClientDataImpl.a;
        return new String[i];
    }
}

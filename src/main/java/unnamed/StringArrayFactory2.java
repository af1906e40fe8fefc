/*
 * Creates a String array of the requested length, e.g. apply(3) gives three null slots; a negative
 * length throws NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class StringArrayFactory2 implements IntFunction {
    public final Object apply(int i) {
        int ignored = CTClientDataImpl.a;
        return new String[i];
    }
}

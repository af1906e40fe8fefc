/*
 * apply returns a new String array of the given length with null entries; a negative length throws
 * NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int length) {
        int i = CTClientDataImpl.a;
        return new String[length];
    }
}

/*
 * Allocates an empty BigInteger array of the requested length; a negative length throws
 * NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.IntFunction;

public final class BigIntegerArrayFactory4 implements IntFunction {
    @Override
    public Object apply(int value) {
        int ignored = CTClientDataImpl.a;
        return new BigInteger[value];
    }
}

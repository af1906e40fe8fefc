/*
 * Allocates a BigInteger array of the requested length with every element null; a negative length
 * throws NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.IntFunction;

public final class BigIntegerArrayFactory2 implements IntFunction {
    @Override
    public final Object apply(int i) {
        int ignored = CTClientDataImpl.a;
        return new BigInteger[i];
    }
}

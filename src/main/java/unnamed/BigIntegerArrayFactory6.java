package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.IntFunction;

public final class BigIntegerArrayFactory6 implements IntFunction {
    /**
     * A negative length throws NegativeArraySizeException; elements start out null.
     */
    public final Object apply(int value) {
        // Reads a static field, which makes sure CTClientDataImpl is initialized
        int clientDataField = CTClientDataImpl.a;
        return new BigInteger[value];
    }
}

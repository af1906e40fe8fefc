package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.IntFunction;

public final class BigIntegerArrayFactory3 implements IntFunction {

    @Override
    public final Object apply(final int size) {
        // Reads the static field so that CTClientDataImpl is initialized
        int ignored = CTClientDataImpl.a;
        return new BigInteger[size];
    }
}

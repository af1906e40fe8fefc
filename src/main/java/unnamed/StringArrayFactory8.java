package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

/**
 * Allocates a String array of exactly the requested size, as a toArray generator expects.
 */
public final class StringArrayFactory8 implements IntFunction {
    @Override
    public final Object apply(int size) {
        // Reading the field makes sure CTClientDataImpl is initialised.
        int ignored = CTClientDataImpl.a;
        return new String[size];
    }
}

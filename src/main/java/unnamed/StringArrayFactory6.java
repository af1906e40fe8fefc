/*
 * IntFunction that returns a new String array of the requested length, suited to toArray calls.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class StringArrayFactory6 implements IntFunction {
    @Override
    public final Object apply(int i) {
        int ignored = CTClientDataImpl.a;
        return new String[i];
    }
}

/*
 * IntFunction that returns a new empty STXstring array of the requested length, for example for
 * toArray calls. The value read from CTAuthorsImpl.a is not used. A negative size throws
 * NegativeArraySizeException.
 */
package unnamed;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STXstring;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class XstringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int size) {
        int count = CTAuthorsImpl.a;
        return new STXstring[size];
    }
}

/*
 * An IntFunction that allocates an STTrueFalseBlank.Enum array of the requested size. A negative
 * size throws NegativeArraySizeException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class TrueFalseBlankArrayFactory2 implements IntFunction {
    @Override
    public final Object apply(int size) {
        int clientDataMarker = CTClientDataImpl.a;
        return new STTrueFalseBlank.Enum[size];
    }
}

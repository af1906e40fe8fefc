/*
 * Array generator for toArray calls that returns a new STTrueFalseBlank.Enum array of the
 * requested length.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class EnumArrayFactory2 implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int size) {
        int clientDataValue = CTClientDataImpl.a;
        // A size of zero gives an empty array; a negative size throws NegativeArraySizeException.
        return new STTrueFalseBlank.Enum[size];
    }
}
